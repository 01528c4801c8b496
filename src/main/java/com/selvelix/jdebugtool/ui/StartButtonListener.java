package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener {

  final ThisFieldsPanel owner;

  private StartButtonListener(ThisFieldsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    try {
      ThisFieldsPanel.start(owner);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning class; the tag only selects this overload.
   */
  StartButtonListener(ThisFieldsPanel owner, ThisFieldsPanelAccess tag) {
    this(owner);
  }
}
