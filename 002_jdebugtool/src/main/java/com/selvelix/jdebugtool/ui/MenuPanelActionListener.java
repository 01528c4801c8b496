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
            if(jmenuitem == RecordPanel.getUnsortItem(panel))
                RecordPanel.runReselectRow(panel);
            else
            if(jmenuitem == RecordPanel.getColumnsItem(panel))
                RecordPanel.runChooseColumns(panel);
            else
            if(jmenuitem == RecordPanel.getHelpItem(panel))
                RecordPanel.getSession(panel).getController().execute(RecordPanel.getTitle(panel));
            else
            if(jmenuitem == RecordPanel.getCloseItem(panel))
                RecordPanel.close(panel);
            else
            if(jmenuitem == RecordPanel.getCloseItem(panel))
                RecordPanel.close(panel);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private MenuPanelActionListener(RecordPanel menupanel)
    {
        panel = menupanel;
    }

    MenuPanelActionListener(RecordPanel menupanel, PlaceholderMarker placeholdermarker)
    {
        this(menupanel);
    }

    final RecordPanel panel;
}
