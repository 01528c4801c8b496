package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartButtonListener implements ActionListener {

  final HeaderTipProvider owner;

  private StartButtonListener(HeaderTipProvider owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {
    try {
      HeaderTipProvider.start(owner);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning class; the tag only selects this overload.
   */
  StartButtonListener(HeaderTipProvider owner, ListAccessTag tag) {
    this(owner);
  }
}
