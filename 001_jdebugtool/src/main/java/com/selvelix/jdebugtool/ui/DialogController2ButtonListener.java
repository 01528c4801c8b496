package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogController2ButtonListener implements ActionListener
  {
    private DialogController2ButtonListener(DialogController2 outer)
      {
        this.owner = outer;
      }

    DialogController2ButtonListener(DialogController2 outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == DialogController2.getOkButton(owner))
              {
                DialogController2.setAccepted(owner, true);
                owner.close();
              }
            else if (button == DialogController2.getCancelButton(owner))
              {
                owner.close();
              }
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final DialogController2 owner;
  }
