package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class MethodTraceButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton jbutton = (JButton)event.getSource();
            if(jbutton == MethodTracePanel.getClearButton(panel))
                MethodTracePanel.clearTrace(panel);
            else
            if(jbutton == MethodTracePanel.getCopyButton(panel))
                panel.copyTrace();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private MethodTraceButtonListener(MethodTracePanel toolbarpanel)
    {
        panel = toolbarpanel;
    }

    MethodTraceButtonListener(MethodTracePanel toolbarpanel, ReservedMarker reservedmarker)
    {
        this(toolbarpanel);
    }

    final MethodTracePanel panel;
}
