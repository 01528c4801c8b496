package com.selvelix.jdebugtool.ui;

final class ThreadBreaksEchoTask implements Runnable {
  private ThreadBreaksEchoTask(SwingCallbackDispatcher dispatcher, int id, String thread, String tag, int level,
      long timestamp, String message, String source) {
    super();
    this.owner = dispatcher;
    this.sessionId = id;
    this.thread = thread;
    this.tag = tag;
    this.level = level;
    this.time = timestamp;
    this.message = message;
    this.source = source;
  }
  
  @Override
  public final void run() {
    try {
      SwingCallbackDispatcher.getMainWindow(owner).addRecord(sessionId, thread, tag, level, time, message, source);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  private int sessionId;
  
   private String thread;
  
  private String tag;
  
  private int level;
  
  private long time;
  
  private String message;
  
  private String source;
  
  final SwingCallbackDispatcher owner;
  
  ThreadBreaksEchoTask(SwingCallbackDispatcher dispatcher, int id, String thread, String tag, int level, long timestamp,
      String message, String source, CallbackDispatcherAccess token) {
    this(dispatcher, id, thread, tag, level, timestamp, message, source);
  }
}
