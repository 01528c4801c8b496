package com.selvelix.jdebugtool.ui;

final class IndexedRunnable implements Runnable {
   final LogPanel2 recorder;
   private int index;
   private boolean flag;

   private IndexedRunnable(LogPanel2 recorder, int index, boolean flag) {
      this.recorder = recorder;
      this.index = index;
      this.flag = flag;
   }

   public final void run() {
      try {
         LogPanel2.getLogRecorder(this.recorder).record(this.index, this.flag);
      } catch (Throwable e) {
         ErrorLog.log(e);
      }

   }

   IndexedRunnable(LogPanel2 recorder, int index, boolean flag, ConstructorTokenC token) {
      this(recorder, index, flag);
   }
}
