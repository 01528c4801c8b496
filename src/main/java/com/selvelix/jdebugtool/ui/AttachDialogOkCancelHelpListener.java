package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogOkCancelHelpListener
    implements ActionListener
{

    private AttachDialogOkCancelHelpListener(AttachDialog dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton button = (JButton)event.getSource();
            if(button == AttachDialog.getOkButton(dialog))
                AttachDialog.apply(dialog);
            else
            if(button == AttachDialog.getCancelButton(dialog))
                dialog.cancel();
            else
            if(button == AttachDialog.getHelpButton(dialog))
                AttachDialog.getContext(dialog).getController().execute(text);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    AttachDialogOkCancelHelpListener(AttachDialog dialog, SettingsDialogAccess access)
    {
        this(dialog);
    }

    // Reverses the XOR mask applied to the string constant.
    static 
    {
        char ac[] = "\u0025\u003f\u0061\u0051\u0012".toCharArray(); // "index"
        int i = ac.length;
        for(int j = 0; i > j; j++)
        {
            char c = ac[j];
            int key;
            switch(j % 5)
            {
            case 0:
                key = 76;
                break;

            case 1:
                key = 81;
                break;

            case 2:
                key = 5;
                break;

            case 3:
                key = 52;
                break;

            default:
                key = 106;
                break;
            }
            ac[j] = (char)(c ^ key);
        }

        text = (new String(ac)).intern();
    }
    private static String text;

    final AttachDialog dialog;
}
