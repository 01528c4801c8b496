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

    private RefreshButtonListener(ButtonPanel6 buttonpanel6)
    {
        panel = buttonpanel6;
    }

    RefreshButtonListener(ButtonPanel6 buttonpanel6, ReloadHelper reloadhelper)
    {
        this(buttonpanel6);
    }

    final ButtonPanel6 panel;
}
