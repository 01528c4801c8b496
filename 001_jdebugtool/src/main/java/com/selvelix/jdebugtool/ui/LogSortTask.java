package com.selvelix.jdebugtool.ui;

import java.util.List;

final class LogSortTask implements Runnable {
  final SwingCallbackDispatcher panel;
  private boolean sort;
  private int column;
  private List entries;

  private LogSortTask(SwingCallbackDispatcher dispatcher, boolean sortEntries,
                      int sortColumn, List entryList) {
    panel = dispatcher;
    sort = sortEntries;
    column = sortColumn;
    entries = entryList;
  }

  @Override
  public final void run() {
    try {
      SwingCallbackDispatcher.getMenuBar(panel).setRows(entries, sort);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  LogSortTask(SwingCallbackDispatcher dispatcher, boolean sortEntries, int sortColumn,
              List entryList, ControllerBuilder token) {
    this(dispatcher, sortEntries, sortColumn, entryList);
  }
}
