package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DockButtonListener implements ActionListener
  {
    private DockButtonListener(DockController outer)
      {
        this.owner = outer;
      }

    DockButtonListener(DockController outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == DockController.getOkButton(owner))
              {
                DockController.setAccepted(owner, true);
                owner.close();
              }
            else if (button == DockController.getCancelButton(owner))
              owner.close();
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final DockController owner;
  }
