package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceViewToggleListener implements ActionListener
  {
    private SourceViewToggleListener(ButtonPanel6 outer)
      {
        this.owner = outer;
      }

    SourceViewToggleListener(ButtonPanel6 outer, ReloadHelper marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            ButtonPanel6.getToggle(owner).setActive(true);
          }
        catch (Throwable t)
          {
            ErrorReporter.report(t);
          }

      }

    final ButtonPanel6 owner;
  }
