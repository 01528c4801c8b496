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
            JMenuItem source = (JMenuItem)event.getSource();
            if(source == RecordPanel.getUnsortItem(panel))
                RecordPanel.runReselectRow(panel);
            else
            if(source == RecordPanel.getColumnsItem(panel))
                RecordPanel.runChooseColumns(panel);
            else
            if(source == RecordPanel.getHelpItem(panel))
                RecordPanel.getSession(panel).getController().execute(RecordPanel.getTitle(panel));
            else
            if(source == RecordPanel.getCloseItem(panel))
                RecordPanel.close(panel);
            else
            if(source == RecordPanel.getCloseItem(panel))
                RecordPanel.close(panel);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private MenuPanelActionListener(RecordPanel panel)
    {
        this.panel = panel;
    }

    MenuPanelActionListener(RecordPanel panel, PlaceholderMarker tag)
    {
        this(panel);
    }

    final RecordPanel panel;
}
