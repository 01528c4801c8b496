package com.selvelix.jdebugtool.ui;

final class MethodFilterStateTask implements Runnable {
   final SwingCallbackDispatcher recorder;
   private int index;
   private boolean flag;

   private MethodFilterStateTask(SwingCallbackDispatcher recorder, int index, boolean flag) {
      this.recorder = recorder;
      this.index = index;
      this.flag = flag;
   }

   public final void run() {
      try {
         SwingCallbackDispatcher.getMethodsModel(this.recorder).setFilterState(this.index, this.flag);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   MethodFilterStateTask(SwingCallbackDispatcher recorder, int index, boolean flag, CallbackDispatcherAccess token) {
      this(recorder, index, flag);
   }
}
