package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugTargetListener implements ActionListener {
  final ButtonPanel6 target;

  private DebugTargetListener(ButtonPanel6 sourceView) {
    target = sourceView;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      ButtonPanel6.getSession(target).refresh();
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  DebugTargetListener(ButtonPanel6 sourceView,
                      EmptyMarker token) {
    this(sourceView);
  }
}
