package com.selvelix.jdebugtool.ui;

import java.util.List;

import com.selvelix.jdebugtool.jdi.ChangeListener2;

final class BatchAppendTask implements Runnable {
   private List items;
   private int index;
   private long timestamp;
   private ChangeListener2 recorder;
   final SwingCallbackDispatcher owner;

   private BatchAppendTask(SwingCallbackDispatcher swingcallbackdispatcher,
			   ChangeListener2 changeListener, List list,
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
	 this.recorder.append(this.items, this.index, this.timestamp);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   BatchAppendTask(SwingCallbackDispatcher swingcallbackdispatcher,
		   ChangeListener2 changeListener, List list, int i,
		   long l, ControllerBuilder controllerbuilder) {
      this(swingcallbackdispatcher, changeListener, list, i, l);
   }
}
