package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnModelListener implements ActionListener {
  final DataTablePanel model;

  private ColumnModelListener(DataTablePanel columnModel) {
    model = columnModel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      DataTablePanel.refresh(model);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ColumnModelListener(DataTablePanel columnModel,
                      EmptyMarker token) {
    this(columnModel);
  }
}
