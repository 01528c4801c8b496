package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogButtonListener2
    implements ActionListener
{

    private DialogButtonListener2(ClearController dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton button = (JButton)event.getSource();
            if(button == ClearController.getOkButton(dialog))
                ClearController.apply(dialog);
            else
            if(button == ClearController.getCancelButton(dialog))
                dialog.cancel();
            else
            if(button == ClearController.getHelpButton(dialog))
                ClearController.getContext(dialog).getController().execute(text);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    DialogButtonListener2(ClearController dialog, SettingsDialogAccess access)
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

    final ClearController dialog;
}
