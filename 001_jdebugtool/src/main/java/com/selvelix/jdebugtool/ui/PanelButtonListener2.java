package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class PanelButtonListener2 implements ActionListener
  {
    private PanelButtonListener2(PanelController outer)
      {
        this.owner = outer;
      }

    PanelButtonListener2(PanelController outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == PanelController.getOkButton(owner))
              {
                PanelController.setAccepted(owner, true);
                owner.close();
              }
            else if (button == PanelController.getCancelButton(owner))
              {
                owner.close();
              }
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final PanelController owner;
  }
