package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ToolsMenuListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JMenuItem item = (JMenuItem)event.getSource();
            if(item == ToolMenu.getActionItem(menu))
                menu.performAction();
            else
            if(item == ToolMenu.getHelpItem(menu))
                ToolMenu.getContext(menu).getController().execute(helpCommand);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private ToolsMenuListener(ToolMenu toolMenu)
    {
        menu = toolMenu;
    }

    ToolsMenuListener(ToolMenu toolMenu, ToolsMenuAccess access)
    {
        this(toolMenu);
    }

    final ToolMenu menu;
    private static String helpCommand;

    static 
    {
        char ac[] = "\u006f\u007c\u0010\u0066\u0059\u006b\u007e\u0014".toCharArray(); // "evaluate"
        int i = ac.length;
        for(int j = 0; j < (i = i); j++)
            ac[j] ^= "\n\nq\n,".charAt(j % 5);

        helpCommand = (new String(ac)).intern();
    }
}
