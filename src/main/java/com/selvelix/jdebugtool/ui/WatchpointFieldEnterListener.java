package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WatchpointFieldEnterListener implements ActionListener {
  
  private WatchpointFieldEnterListener(final WatchpointDialog dialog) {
    super();
    this.owner = dialog;
  }
  
  public void actionPerformed(final ActionEvent event) {
    try {
      WatchpointDialog.executeCommand(owner);
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  final WatchpointDialog owner;
  
  WatchpointFieldEnterListener(final WatchpointDialog dialog, final WatchpointDialogAccess marker) {
    this(dialog);
  }
}
