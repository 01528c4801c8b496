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
            JButton button = (JButton)event.getSource();
            if(button == MethodTracePanel.getClearButton(panel))
                MethodTracePanel.clearTrace(panel);
            else
            if(button == MethodTracePanel.getCopyButton(panel))
                panel.copyTrace();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private MethodTraceButtonListener(MethodTracePanel panel)
    {
        this.panel = panel;
    }

    MethodTraceButtonListener(MethodTracePanel panel, ReservedMarker tag)
    {
        this(panel);
    }

    final MethodTracePanel panel;
}
