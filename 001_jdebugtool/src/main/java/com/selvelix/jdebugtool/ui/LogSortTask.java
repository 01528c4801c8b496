package com.selvelix.jdebugtool.ui;

import java.util.List;

final class LogSortTask implements Runnable {
  final LogPanel2 panel;
  private boolean sort;
  private int column;
  private List entries;

  private LogSortTask(LogPanel2 logPanel, boolean sortEntries,
                      int sortColumn, List entryList) {
    panel = logPanel;
    sort = sortEntries;
    column = sortColumn;
    entries = entryList;
  }

  @Override
  public final void run() {
    try {
      LogPanel2.modelOf(panel).update(sort, column, entries);
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  LogSortTask(LogPanel2 logPanel, boolean sortEntries, int sortColumn,
              List entryList, ConstructorTokenC token) {
    this(logPanel, sortEntries, sortColumn, entryList);
  }
}
