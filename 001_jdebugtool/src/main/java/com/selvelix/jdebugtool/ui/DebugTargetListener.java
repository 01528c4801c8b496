package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugTargetListener implements ActionListener {
  final ButtonPanel6 target;

  private DebugTargetListener(ButtonPanel6 debugTarget) {
    target = debugTarget;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      ButtonPanel6.getSession(target).refresh();
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  DebugTargetListener(ButtonPanel6 debugTarget,
                      EmptyMarker token) {
    this(debugTarget);
  }
}
