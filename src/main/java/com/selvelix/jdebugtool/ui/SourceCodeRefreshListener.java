package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceCodeRefreshListener implements ActionListener {
  final SourceViewPanel owner;

  private SourceCodeRefreshListener(SourceViewPanel sourceView) {
    owner = sourceView;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      SourceViewPanel.getCurrentCode(owner).refresh();
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  SourceCodeRefreshListener(SourceViewPanel sourceView,
                      EmptyMarker token) {
    this(sourceView);
  }
}
