package com.selvelix.jdebugtool.ui;

final class ThreadNameUpdateTask implements Runnable {
   final SwingCallbackDispatcher recorder;
   private long stamp;
   private String text;

   private ThreadNameUpdateTask(SwingCallbackDispatcher recorder, long stamp, String text) {
      this.recorder = recorder;
      this.stamp = stamp;
      this.text = text;
   }

   public final void run() {
      try {
         SwingCallbackDispatcher.getThreadsModel(this.recorder).renameThread(this.stamp, this.text);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ThreadNameUpdateTask(SwingCallbackDispatcher recorder, long stamp, String text, CallbackDispatcherAccess token) {
      this(recorder, stamp, text);
   }
}
