package com.selvelix.jdebugtool.ui;

final class DeferredActionTask implements Runnable {
   private boolean flag;
   private String text;
   final SwingCallbackDispatcher owner;

   private DeferredActionTask(SwingCallbackDispatcher swingcallbackdispatcher,
			      boolean bool, String string) {
      this.owner = swingcallbackdispatcher;

      this.flag = bool;

      this.text = string;
   }

   public final void run() {
      try {
	 SwingCallbackDispatcher.getTablePanel(this.owner).setEnabledOf(this.flag,
							       this.text);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   DeferredActionTask(SwingCallbackDispatcher swingcallbackdispatcher,
		      boolean bool, String string,
		      ControllerBuilder controllerbuilder) {
      this(swingcallbackdispatcher, bool, string);
   }
}
