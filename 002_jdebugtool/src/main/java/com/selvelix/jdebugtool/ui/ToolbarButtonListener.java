package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton jbutton = (JButton)event.getSource();
            if(jbutton == ToolbarPanel.getClearButton(panel))
                ToolbarPanel.clearTrace(panel);
            else
            if(jbutton == ToolbarPanel.getCopyButton(panel))
                panel.copyTrace();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private ToolbarButtonListener(ToolbarPanel toolbarpanel)
    {
        panel = toolbarpanel;
    }

    ToolbarButtonListener(ToolbarPanel toolbarpanel, ReservedMarker reservedmarker)
    {
        this(toolbarpanel);
    }

    final ToolbarPanel panel;
}
