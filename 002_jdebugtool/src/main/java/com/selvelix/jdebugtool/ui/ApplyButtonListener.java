package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;


final class ApplyButtonListener
    implements ActionListener
{

    private ApplyButtonListener(OptionsDialog applydialog)
    {
        dialog = applydialog;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        try
        {
            JButton jbutton = (JButton)actionevent.getSource();
            if(jbutton == OptionsDialog.getOkButton(dialog))
            {
                OptionsDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else
            if(jbutton == OptionsDialog.getCancelButton(dialog))
                dialog.closeDialog();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    ApplyButtonListener(OptionsDialog applydialog, ResetDialogAccess access)
    {
        this(applydialog);
    }

    final OptionsDialog dialog;
}
