package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleActionListener implements ActionListener
  {
    private ToggleActionListener(DebugTarget outer)
      {
        this.owner = outer;
      }

    ToggleActionListener(DebugTarget outer, DebugTargetMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            DebugTarget.getToggle(owner).setActive(true);
          }
        catch (Throwable t)
          {
            ErrorLog.log(t);
          }

      }

    final DebugTarget owner;
  }
