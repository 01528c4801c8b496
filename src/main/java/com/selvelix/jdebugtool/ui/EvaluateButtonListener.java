package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class EvaluateButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton button = (JButton)event.getSource();
            if(button == EvaluateButtonPanel.getCloseButton(panel))
                EvaluateButtonPanel.finish(panel, false);
            else
            if(button == EvaluateButtonPanel.getEvaluateButton(panel))
                EvaluateButtonPanel.getOwner(panel).apply();
            else
            if(button == EvaluateButtonPanel.getOkButton(panel))
                EvaluateButtonPanel.finish(panel, true);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private EvaluateButtonListener(EvaluateButtonPanel owner)
    {
        panel = owner;
    }

    EvaluateButtonListener(EvaluateButtonPanel owner, EvaluateButtonsAccess access)
    {
        this(owner);
    }

    final EvaluateButtonPanel panel;
}
