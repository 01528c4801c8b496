package com.selvelix.jdebugtool.ui;

import java.util.List;

final class LogSortTask implements Runnable {
  final SwingCallbackDispatcher panel;
  private boolean sort;
  private int column;
  private List entries;

  private LogSortTask(SwingCallbackDispatcher logPanel, boolean sortEntries,
                      int sortColumn, List entryList) {
    panel = logPanel;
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

  LogSortTask(SwingCallbackDispatcher logPanel, boolean sortEntries, int sortColumn,
              List entryList, ControllerBuilder token) {
    this(logPanel, sortEntries, sortColumn, entryList);
  }
}
