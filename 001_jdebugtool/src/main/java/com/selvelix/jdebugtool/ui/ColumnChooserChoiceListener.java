package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ColumnChooserChoiceListener implements ActionListener
  {
    private ColumnChooserChoiceListener(ConfirmationDialog outer)
      {
        this.owner = outer;
      }

    ColumnChooserChoiceListener(ConfirmationDialog outer, EmptyMarker marker)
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
              owner.close();
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    final ConfirmationDialog owner;
  }
