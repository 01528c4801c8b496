package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboResetListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            ComboOwner.reset(owner, true);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private ComboResetListener(ComboOwner comboowner)
    {
        owner = comboowner;
    }

    ComboResetListener(ComboOwner comboowner, ReservedSlotOne reservedslotone)
    {
        this(comboowner);
    }

    final ComboOwner owner;
}
