package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;


final class ApplyButtonListener
    implements ActionListener
{

    private ApplyButtonListener(ApplyDialog applydialog)
    {
        dialog = applydialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            JButton jbutton = (JButton)actionevent.getSource();
            if(jbutton == ApplyDialog.getOkButton(dialog))
            {
                ApplyDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else
            if(jbutton == ApplyDialog.getCancelButton(dialog))
                dialog.closeDialog();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    ApplyButtonListener(ApplyDialog applydialog, ApplyDialogAccess access)
    {
        this(applydialog);
    }

    final ApplyDialog dialog;
}
