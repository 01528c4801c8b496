package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {

  final ColumnTableView owner;

  private RefreshActionListener(ColumnTableView owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {

    try {
      ColumnTableView.getController(this.owner).refresh();
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }

  RefreshActionListener(ColumnTableView owner, ConstructorTag tag) {
    this(owner);
  }
}
