/*
 * ActionListener that refreshes its SourceViewPanel on each action event and passes any throwable
 * from the refresh to ErrorReporter.
 */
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

    private RefreshButtonListener(SourceViewPanel panel)
    {
        this.panel = panel;
    }

    /**
     * The tag argument is ignored and only selects this constructor.
     */
    RefreshButtonListener(SourceViewPanel panel, SourceViewAccess tag)
    {
        this(panel);
    }

    final SourceViewPanel panel;
}
