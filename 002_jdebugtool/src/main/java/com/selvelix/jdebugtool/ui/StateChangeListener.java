package com.selvelix.jdebugtool.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {
   final SourceViewPanel owner;

   private StateChangeListener(SourceViewPanel buttonPanel) {
      owner = buttonPanel;
   }

   public final void stateChanged(ChangeEvent changeevent) {
      try {
	 SourceViewPanel.onStateChanged(owner);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   StateChangeListener(SourceViewPanel buttonPanel,
		       SourceViewAccess reloadhelper) {
      this(buttonPanel);
   }
}
