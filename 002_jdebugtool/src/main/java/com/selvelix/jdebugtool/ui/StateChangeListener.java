/*
 * Forwards each ChangeEvent to SourceViewPanel.onStateChanged for the owning panel without
 * inspecting the event, and reports any throwable through ErrorReporter instead of propagating it.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {
   final SourceViewPanel owner;

   private StateChangeListener(SourceViewPanel panel) {
      owner = panel;
   }

   public final void stateChanged(ChangeEvent event) {
      try {
	 SourceViewPanel.onStateChanged(owner);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   StateChangeListener(SourceViewPanel panel,
		       SourceViewAccess access) {
      this(panel);
   }
}
