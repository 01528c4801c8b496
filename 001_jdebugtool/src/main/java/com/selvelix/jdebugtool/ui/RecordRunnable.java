package com.selvelix.jdebugtool.ui;

final class RecordRunnable implements Runnable {
  private RecordRunnable(LogPanel2 logPanel2, int id, String thread, String tag, int level,
      long timestamp, String message, String source) {
    super();
    this.owner = logPanel2;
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
      LogPanel2.getModel(owner).addRecord(sessionId, thread, tag, level, time, message, source);
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }
  
  private int sessionId;
  
   private String thread;
  
  private String tag;
  
  private int level;
  
  private long time;
  
  private String message;
  
  private String source;
  
  final LogPanel2 owner;
  
  RecordRunnable(LogPanel2 logPanel2, int id, String thread, String tag, int level, long timestamp,
      String message, String source, ConstructorTokenC token) {
    this(logPanel2, id, thread, tag, level, timestamp, message, source);
  }
}
