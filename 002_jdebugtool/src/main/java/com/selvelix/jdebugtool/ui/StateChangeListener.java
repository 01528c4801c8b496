package com.selvelix.jdebugtool.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {
   final ButtonPanel6 owner;

   private StateChangeListener(ButtonPanel6 buttonPanel) {
      owner = buttonPanel;
   }

   public final void stateChanged(ChangeEvent changeevent) {
      try {
	 ButtonPanel6.onStateChanged(owner);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   StateChangeListener(ButtonPanel6 buttonPanel,
		       ReloadHelper reloadhelper) {
      this(buttonPanel);
   }
}
