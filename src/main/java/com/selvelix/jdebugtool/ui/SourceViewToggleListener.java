package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceViewToggleListener implements ActionListener
  {
    private SourceViewToggleListener(SourceViewPanel outer)
      {
        this.owner = outer;
      }

    SourceViewToggleListener(SourceViewPanel outer, SourceViewAccess marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            SourceViewPanel.getToggle(owner).setActive(true);
          }
        catch (Throwable t)
          {
            ErrorReporter.report(t);
          }

      }

    final SourceViewPanel owner;
  }
