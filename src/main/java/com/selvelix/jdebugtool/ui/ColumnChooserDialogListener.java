package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ColumnChooserDialogListener implements ActionListener
  {
    private ColumnChooserDialogListener(ColumnChooserDialog outer)
      {
        this.owner = outer;
      }

    ColumnChooserDialogListener(ColumnChooserDialog outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == ColumnChooserDialog.getOkButton(owner))
              {
                ColumnChooserDialog.setConfirmed(owner, true);
                owner.close();
              }
            else if (button == ColumnChooserDialog.getCancelButton(owner))
              {
                owner.close();
              }
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final ColumnChooserDialog owner;
  }
