package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class WatchpointDialogButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton button = (JButton)event.getSource();
            if(button == WatchpointDialog.getOkButton(owner))
                WatchpointDialog.handleOkButton(owner);
            else
            if(button == WatchpointDialog.getCancelButton(owner))
                owner.performAction();
            else
            if(button == WatchpointDialog.getHelpButton(owner))
                WatchpointDialog.getContext(owner).getController().execute(helpCommand);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private WatchpointDialogButtonListener(WatchpointDialog dialog)
    {
        owner = dialog;
    }

    WatchpointDialogButtonListener(WatchpointDialog dialog, WatchpointDialogAccess access)
    {
        this(dialog);
    }

    final WatchpointDialog owner;
    private static String helpCommand;

    static 
    {
        char ac[] = "\u0074\u0001\u0032\u002f\u0001\u0073\u000f\u002f\"\u001d\u0070".toCharArray(); // "watchpoints"
        int i = ac.length;
        for(int j = 0; j < (i = i); j++)
            ac[j] ^= "\003`FLiL`\0030A".charAt(j % 5);

        helpCommand = (new String(ac)).intern();
    }
}
