package com.selvelix.jdebugtool.ui;

import java.util.List;

final class ThreadListUpdateTask implements Runnable {
  final SwingCallbackDispatcher panel;
  private boolean sort;
  private int column;
  private List entries;

  private ThreadListUpdateTask(SwingCallbackDispatcher dispatcher, boolean sortEntries,
                      int sortColumn, List entryList) {
    panel = dispatcher;
    sort = sortEntries;
    column = sortColumn;
    entries = entryList;
  }

  @Override
  public final void run() {
    try {
      SwingCallbackDispatcher.getThreadsModel(panel).setRows(entries, sort);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ThreadListUpdateTask(SwingCallbackDispatcher dispatcher, boolean sortEntries, int sortColumn,
              List entryList, CallbackDispatcherAccess token) {
    this(dispatcher, sortEntries, sortColumn, entryList);
  }
}
