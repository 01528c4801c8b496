package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuPanelActionListener
    implements ActionListener
{

    public void actionPerformed(ActionEvent event)
    {
        try
        {
            JMenuItem jmenuitem = (JMenuItem)event.getSource();
            if(jmenuitem == MenuPanel.getFirstItem(panel))
                MenuPanel.onFirstItem(panel);
            else
            if(jmenuitem == MenuPanel.getSecondItem(panel))
                MenuPanel.onSecondItem(panel);
            else
            if(jmenuitem == MenuPanel.getThirdItem(panel))
                MenuPanel.onThirdItem(panel);
            else
            if(jmenuitem == MenuPanel.getFourthItem(panel))
                MenuPanel.onFourthItem(panel);
            else
            if(jmenuitem == MenuPanel.getFifthItem(panel))
                MenuPanel.onFifthItem(panel);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private MenuPanelActionListener(MenuPanel menupanel)
    {
        panel = menupanel;
    }

    MenuPanelActionListener(MenuPanel menupanel, PlaceholderMarker placeholdermarker)
    {
        this(menupanel);
    }

    final MenuPanel panel;
}
