package com.selvelix.jdebugtool.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CaretVisibilityListener implements CaretListener
  {
    private CaretVisibilityListener(EditorPane outer)
      {
        this.owner = outer;
      }

    CaretVisibilityListener(EditorPane outer, EditorPaneMarker marker)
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
            ErrorLog.log(e);
          }
      }

    final EditorPane owner;
  }
