package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnModelListener implements ActionListener {
  final ColumnModel model;

  private ColumnModelListener(ColumnModel columnModel) {
    model = columnModel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      ColumnModel.refresh(model);
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  ColumnModelListener(ColumnModel columnModel,
                      ConstructorTokenB token) {
    this(columnModel);
  }
}
