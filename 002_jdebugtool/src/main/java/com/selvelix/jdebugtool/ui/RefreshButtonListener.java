package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            panel.refresh();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private RefreshButtonListener(SourceViewPanel buttonpanel6)
    {
        panel = buttonpanel6;
    }

    RefreshButtonListener(SourceViewPanel buttonpanel6, SourceViewAccess reloadhelper)
    {
        this(buttonpanel6);
    }

    final SourceViewPanel panel;
}
