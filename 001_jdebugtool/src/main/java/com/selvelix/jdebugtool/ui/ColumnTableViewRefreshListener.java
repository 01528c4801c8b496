package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnTableViewRefreshListener implements ActionListener {

  final ColumnTableView owner;

  private ColumnTableViewRefreshListener(ColumnTableView owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {

    try {
      ColumnTableView.getController(this.owner).refresh();
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  ColumnTableViewRefreshListener(ColumnTableView owner, EmptyMarker tag) {
    this(owner);
  }
}
