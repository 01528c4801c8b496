package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WatchListRefreshListener implements ActionListener {
  final DataTablePanel owner;

  private WatchListRefreshListener(DataTablePanel watchList) {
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

  WatchListRefreshListener(DataTablePanel watchList,
                      EmptyMarker token) {
    this(watchList);
  }
}
