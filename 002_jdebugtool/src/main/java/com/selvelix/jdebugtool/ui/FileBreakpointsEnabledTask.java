package com.selvelix.jdebugtool.ui;

final class FileBreakpointsEnabledTask implements Runnable {
   private boolean flag;
   private String text;
   final SwingCallbackDispatcher owner;

   private FileBreakpointsEnabledTask(SwingCallbackDispatcher swingcallbackdispatcher,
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

   FileBreakpointsEnabledTask(SwingCallbackDispatcher swingcallbackdispatcher,
		      boolean bool, String string,
		      CallbackDispatcherAccess controllerbuilder) {
      this(swingcallbackdispatcher, bool, string);
   }
}
