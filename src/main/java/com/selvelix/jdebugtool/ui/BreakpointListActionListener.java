package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BreakpointListActionListener implements ActionListener
  {
    private BreakpointListActionListener(TablePanel owner)
      {
        this.owner = owner;
      }

    BreakpointListActionListener(TablePanel owner, EmptyMarker marker)
      {
        this(owner);
      }

    public void actionPerformed(ActionEvent e)
      {
        try
          {
            TablePanel.performAction(owner);
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final TablePanel owner;
  }
