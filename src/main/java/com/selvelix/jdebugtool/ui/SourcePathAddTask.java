package com.selvelix.jdebugtool.ui;

final class SourcePathAddTask implements Runnable {
  final SwingCallbackDispatcher panel;
  private int id;
  private String text;

  private SourcePathAddTask(SwingCallbackDispatcher dispatcher, int entryId,
                       String entryText) {
    panel = dispatcher;
    id = entryId;
    text = entryText;
  }

  @Override
  public final void run() {
    try {
      SwingCallbackDispatcher.getSourceRootsModel(panel).addRoot(id, text);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  SourcePathAddTask(SwingCallbackDispatcher dispatcher, int entryId, String entryText,
               CallbackDispatcherAccess token) {
    this(dispatcher, entryId, entryText);
  }
}
