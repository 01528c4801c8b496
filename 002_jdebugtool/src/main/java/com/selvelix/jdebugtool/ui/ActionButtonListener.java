package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionButtonListener implements ActionListener {

  final FilterPanel owner;
  
  private ActionButtonListener(FilterPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      FilterPanel.applyFilter(owner);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  ActionButtonListener(FilterPanel owner, FilterAccessTag tag) {
    this(owner);
  }
}
