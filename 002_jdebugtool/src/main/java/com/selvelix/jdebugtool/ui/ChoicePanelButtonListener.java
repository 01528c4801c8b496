package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ChoicePanelButtonListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JButton jbutton = (JButton)event.getSource();
            if(jbutton == ChoicePanel.getCloseButton(panel))
                ChoicePanel.finish(panel, false);
            else
            if(jbutton == ChoicePanel.getEvaluateButton(panel))
                ChoicePanel.getOwner(panel).apply();
            else
            if(jbutton == ChoicePanel.getOkButton(panel))
                ChoicePanel.finish(panel, true);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private ChoicePanelButtonListener(ChoicePanel choicepanel)
    {
        panel = choicepanel;
    }

    ChoicePanelButtonListener(ChoicePanel choicepanel, EmptyBase emptybase)
    {
        this(choicepanel);
    }

    final ChoicePanel panel;
}
