/*
 * Delivers one onListChanged call (list, index, timestamp) to a DebugListener when run. If no
 * listener was given, it is fetched from the owning dispatcher at run time. Any throwable goes to
 * ErrorReporter instead of out of run.
 */
package com.selvelix.jdebugtool.ui;

import java.util.List;

import com.selvelix.jdebugtool.jdi.DebugListener;

final class BatchAppendTask implements Runnable {
   private List items;
   private int index;
   private long timestamp;
   private DebugListener recorder;
   final SwingCallbackDispatcher owner;

   private BatchAppendTask(SwingCallbackDispatcher dispatcher,
			   DebugListener recorder, List items,
			   int index, long timestamp) {
      this.owner = dispatcher;

      this.recorder = recorder;

      this.items = items;

      this.index = index;

      this.timestamp = timestamp;
   }

   public final void run() {
      try {
	 // The lookup result is cached in the field, so a later run of the same task skips it.
	 if (this.recorder == null)
	    this.recorder
		= SwingCallbackDispatcher.getThisFieldsModel(this.owner);
	 this.recorder.onListChanged(this.items, this.index, this.timestamp);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   BatchAppendTask(SwingCallbackDispatcher dispatcher,
		   DebugListener recorder, List items, int index,
		   long timestamp, CallbackDispatcherAccess tag) {
      this(dispatcher, recorder, items, index, timestamp);
   }
}
