package com.selvelix.jdebugtool.ui;

final class FileBreakpointsEnabledTask implements Runnable {
   private boolean enabled;
   private String textId;
   final SwingCallbackDispatcher owner;

   private FileBreakpointsEnabledTask(SwingCallbackDispatcher dispatcher,
			      boolean enabled, String textId) {
      this.owner = dispatcher;

      this.enabled = enabled;

      this.textId = textId;
   }

   public final void run() {
      try {
	 SwingCallbackDispatcher.getTablePanel(this.owner).setEnabledOf(this.enabled,
							       this.textId);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   FileBreakpointsEnabledTask(SwingCallbackDispatcher dispatcher,
		      boolean enabled, String textId,
		      CallbackDispatcherAccess tag) {
      this(dispatcher, enabled, textId);
   }
}
