package com.selvelix.jdebugtool.ui;

import java.util.List;

import com.selvelix.jdebugtool.jdi.DebugListener;

final class BatchAppendTask implements Runnable {
   private List items;
   private int index;
   private long timestamp;
   private DebugListener recorder;
   final SwingCallbackDispatcher owner;

   private BatchAppendTask(SwingCallbackDispatcher swingcallbackdispatcher,
			   DebugListener changeListener, List list,
			   int i, long l) {
      this.owner = swingcallbackdispatcher;

      this.recorder = changeListener;

      this.items = list;

      this.index = i;

      this.timestamp = l;
   }

   public final void run() {
      try {
	 if (this.recorder == null)
	    this.recorder
		= SwingCallbackDispatcher.getStatusPanel(this.owner);
	 this.recorder.onListChanged(this.items, this.index, this.timestamp);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   BatchAppendTask(SwingCallbackDispatcher swingcallbackdispatcher,
		   DebugListener changeListener, List list, int i,
		   long l, ControllerBuilder controllerbuilder) {
      this(swingcallbackdispatcher, changeListener, list, i, l);
   }
}
