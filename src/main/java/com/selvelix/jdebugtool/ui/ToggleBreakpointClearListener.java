package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleBreakpointClearListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            ToggleBreakpointDialog.reset(owner, true);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private ToggleBreakpointClearListener(ToggleBreakpointDialog dialog)
    {
        owner = dialog;
    }

    ToggleBreakpointClearListener(ToggleBreakpointDialog dialog, ToggleBreakpointDialogAccess access)
    {
        this(dialog);
    }

    final ToggleBreakpointDialog owner;
}
