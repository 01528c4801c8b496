package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugTargetListener implements ActionListener {
  final DebugTarget target;

  private DebugTargetListener(DebugTarget debugTarget) {
    target = debugTarget;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      DebugTarget.getSession(target).refresh();
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  DebugTargetListener(DebugTarget debugTarget,
                      ConstructorTokenA token) {
    this(debugTarget);
  }
}
