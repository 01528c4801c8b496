package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogControllerListener implements ActionListener {
  final LogController controller;

  private LogControllerListener(LogController logController) {
    controller = logController;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      LogController.clear(controller);
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  LogControllerListener(LogController logController,
                        ConstructorTokenG token) {
    this(logController);
  }
}
