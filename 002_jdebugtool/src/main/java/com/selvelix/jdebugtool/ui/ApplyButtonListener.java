package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;


final class ApplyButtonListener
    implements ActionListener
{

    private ApplyButtonListener(ThisColumnsDialog applydialog)
    {
        dialog = applydialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            JButton jbutton = (JButton)actionevent.getSource();
            if(jbutton == ThisColumnsDialog.getOkButton(dialog))
            {
                ThisColumnsDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else
            if(jbutton == ThisColumnsDialog.getCancelButton(dialog))
                dialog.closeDialog();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    ApplyButtonListener(ThisColumnsDialog applydialog, ThisColumnsDialogAccess access)
    {
        this(applydialog);
    }

    final ThisColumnsDialog dialog;
}
