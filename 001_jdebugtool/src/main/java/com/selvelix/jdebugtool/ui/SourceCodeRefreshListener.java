package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceCodeRefreshListener implements ActionListener {
  final ButtonPanel6 owner;

  private SourceCodeRefreshListener(ButtonPanel6 sourceView) {
    owner = sourceView;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      ButtonPanel6.getCurrentCode(owner).refresh();
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  SourceCodeRefreshListener(ButtonPanel6 sourceView,
                      EmptyMarker token) {
    this(sourceView);
  }
}
