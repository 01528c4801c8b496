package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnModelListener implements ActionListener {
  final DataTablePanel owner;

  private ColumnModelListener(DataTablePanel watchList) {
    owner = watchList;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      DataTablePanel.refresh(owner);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ColumnModelListener(DataTablePanel watchList,
                      EmptyMarker token) {
    this(watchList);
  }
}
