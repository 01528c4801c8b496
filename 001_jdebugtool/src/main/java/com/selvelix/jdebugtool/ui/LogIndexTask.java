package com.selvelix.jdebugtool.ui;

final class LogIndexTask implements Runnable {
  final LogPanel2 panel;
  private int id;
  private String text;

  private LogIndexTask(LogPanel2 logPanel, int entryId,
                       String entryText) {
    panel = logPanel;
    id = entryId;
    text = entryText;
  }

  @Override
  public final void run() {
    try {
      LogPanel2.tableOf(panel).select(id, text);
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  LogIndexTask(LogPanel2 logPanel, int entryId, String entryText,
               ConstructorTokenC token) {
    this(logPanel, entryId, entryText);
  }
}
