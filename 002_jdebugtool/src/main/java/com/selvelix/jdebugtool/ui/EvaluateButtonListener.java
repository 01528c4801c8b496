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
            JButton jbutton = (JButton)event.getSource();
            if(jbutton == EvaluateButtonPanel.getCloseButton(panel))
                EvaluateButtonPanel.finish(panel, false);
            else
            if(jbutton == EvaluateButtonPanel.getEvaluateButton(panel))
                EvaluateButtonPanel.getOwner(panel).apply();
            else
            if(jbutton == EvaluateButtonPanel.getOkButton(panel))
                EvaluateButtonPanel.finish(panel, true);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private EvaluateButtonListener(EvaluateButtonPanel choicepanel)
    {
        panel = choicepanel;
    }

    EvaluateButtonListener(EvaluateButtonPanel choicepanel, EvaluateButtonsAccess emptybase)
    {
        this(choicepanel);
    }

    final EvaluateButtonPanel panel;
}
