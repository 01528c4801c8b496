package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class LocalsNameRenderer extends DefaultTableCellRenderer {
    
    final LocalsPanel owner; 
    
    private LocalsNameRenderer(LocalsPanel owner) {
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel comp = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if(value == null) {
                comp.setText("");
            } else {
                if(!isSelected) {            	
                    if(TextUtils.isMarked(LocalsPanel.getRowModel(owner).getRowType(row))) {
                    	comp.setForeground(ColorPalette.blue);
                    } else {
                    	comp.setForeground(ColorPalette.black);
                    }
                }

                comp.setText(value.toString());
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

        return comp;
    }

    LocalsNameRenderer(LocalsPanel owner, LocalsPanelAccess marker) {
        this(owner);
    }
    
}
