/*
 * Keeps the owning LogPane's caret visible after every caret update, and sends any error thrown
 * while doing so to ErrorReporter instead of letting it leave the listener.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CaretVisibilityListener implements CaretListener
  {
    private CaretVisibilityListener(LogPane outer)
      {
        this.owner = outer;
      }

    CaretVisibilityListener(LogPane outer, LogPaneAccess marker)
      {
        this(outer);
      }

    public final void caretUpdate(CaretEvent ce)
      {
        try
          {
            owner.getCaret().setVisible(true);
          }
        catch (Throwable e)
          {
            ErrorReporter.report(e);
          }
      }

    /**
     * Set once at construction; this is the pane whose caret is shown.
     */
    final LogPane owner;
  }
