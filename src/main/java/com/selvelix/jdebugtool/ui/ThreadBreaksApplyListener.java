package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThreadBreaksApplyListener implements ActionListener {

  final ThreadBreaksDialog owner;
  
  private ThreadBreaksApplyListener(ThreadBreaksDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      ThreadBreaksDialog.applyFilter(owner);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  ThreadBreaksApplyListener(ThreadBreaksDialog owner, FilterAccessTag tag) {
    this(owner);
  }
}
