package com.selvelix.jdebugtool.ui;

final class TextRunnable implements Runnable {
   final LogPanel2 recorder;
   private long stamp;
   private String text;

   private TextRunnable(LogPanel2 recorder, long stamp, String text) {
      this.recorder = recorder;
      this.stamp = stamp;
      this.text = text;
   }

   public final void run() {
      try {
         LogPanel2.getTextLog(this.recorder).record(this.stamp, this.text);
      } catch (Throwable e) {
         ErrorLog.log(e);
      }

   }

   TextRunnable(LogPanel2 recorder, long stamp, String text, ConstructorTokenC token) {
      this(recorder, stamp, text);
   }
}
