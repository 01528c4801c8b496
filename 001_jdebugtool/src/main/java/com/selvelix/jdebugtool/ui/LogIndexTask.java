package com.selvelix.jdebugtool.ui;

final class LogIndexTask implements Runnable {
  final SwingCallbackDispatcher panel;
  private int id;
  private String text;

  private LogIndexTask(SwingCallbackDispatcher logPanel, int entryId,
                       String entryText) {
    panel = logPanel;
    id = entryId;
    text = entryText;
  }

  @Override
  public final void run() {
    try {
      SwingCallbackDispatcher.getTreePanel(panel).addRoot(id, text);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  LogIndexTask(SwingCallbackDispatcher logPanel, int entryId, String entryText,
               ControllerBuilder token) {
    this(logPanel, entryId, entryText);
  }
}
