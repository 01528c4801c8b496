package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshPanelButtonListener implements ActionListener {

  final RefreshPanel owner;

  private RefreshPanelButtonListener(RefreshPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    try {
      RefreshPanel.getTarget(owner).refresh();
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  RefreshPanelButtonListener(RefreshPanel owner, SourceViewAccess tag) {
    this(owner);
  }
}
