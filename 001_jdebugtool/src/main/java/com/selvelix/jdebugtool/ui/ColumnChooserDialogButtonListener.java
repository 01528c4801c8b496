package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ColumnChooserDialogButtonListener implements ActionListener
  {
    private ColumnChooserDialogButtonListener(ConfirmationDialog outer)
      {
        this.owner = outer;
      }

    ColumnChooserDialogButtonListener(ConfirmationDialog outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == ConfirmationDialog.getOkButton(owner))
              {
                ConfirmationDialog.setConfirmed(owner, true);
                owner.close();
              }
            else if (button == ConfirmationDialog.getCancelButton(owner))
              {
                owner.close();
              }
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final ConfirmationDialog owner;
  }
