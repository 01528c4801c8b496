package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnTableViewRefreshListener implements ActionListener {

  final ArrayPagePanel owner;

  private ColumnTableViewRefreshListener(ArrayPagePanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e) {

    try {
      ArrayPagePanel.getController(this.owner).refresh();
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  ColumnTableViewRefreshListener(ArrayPagePanel owner, EmptyMarker tag) {
    this(owner);
  }
}
