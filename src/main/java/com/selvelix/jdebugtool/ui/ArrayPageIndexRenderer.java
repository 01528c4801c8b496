package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ArrayPageIndexRenderer extends DefaultTableCellRenderer
{
    final ArrayPagePanel owner;

    private ArrayPageIndexRenderer(ArrayPagePanel panel)
    {
        owner = panel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try
        {
            if(!isSelected)
                label.setForeground(ColorPalette.green);
            label.setText(value != null ? (String)value : "");
        }
        catch(Throwable ex)
        {
            ErrorReporter.report(ex);
        }
        return label;
    }

    ArrayPageIndexRenderer(ArrayPagePanel panel, ArrayPagePanelAccess access)
    {
        this(panel);
    }
}
