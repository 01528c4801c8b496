package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogControllerListener implements ActionListener {
  final ClearController controller;

  private LogControllerListener(ClearController logController) {
    controller = logController;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      ClearController.clear(controller);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  LogControllerListener(ClearController logController,
                        EmptyMarker token) {
    this(logController);
  }
}
