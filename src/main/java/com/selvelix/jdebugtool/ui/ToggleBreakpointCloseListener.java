package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleBreakpointCloseListener implements ActionListener {
  
  private ToggleBreakpointCloseListener(final ToggleBreakpointDialog dialog) {
    super();
    this.owner = dialog;
  }
  
  public final void actionPerformed(final ActionEvent event) {
    try {
      owner.apply();
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  final ToggleBreakpointDialog owner;
  
  ToggleBreakpointCloseListener(final ToggleBreakpointDialog dialog, final ToggleBreakpointDialogAccess access) {
    this(dialog);
  }
}
