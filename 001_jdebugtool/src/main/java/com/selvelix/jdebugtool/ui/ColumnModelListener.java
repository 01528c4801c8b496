package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnModelListener implements ActionListener {
  final DataTablePanel model;

  private ColumnModelListener(DataTablePanel watchList) {
    model = watchList;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      DataTablePanel.refresh(model);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ColumnModelListener(DataTablePanel watchList,
                      EmptyMarker token) {
    this(watchList);
  }
}
