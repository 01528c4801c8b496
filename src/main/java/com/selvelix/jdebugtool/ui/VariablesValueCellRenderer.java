package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class VariablesValueCellRenderer extends DefaultTableCellRenderer  {
	final LocalsPanel panel;
	
	VariablesValueCellRenderer(LocalsPanel panel) {
		super();
		this.panel= panel;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel label= (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		try {
			if(value == null) {
				label.setText("");
			}
			else {							
				String text= value.toString();
				if(isSelected == false) {
					boolean modified= LocalsPanel.getModel(panel).isRowChanged(row);
					if(modified) {
						label.setForeground(ColorPalette.red);
					}
					else {
						boolean isNumber= TextUtils.isNumeric(text);
						if(isNumber) {
							label.setForeground(ColorPalette.blue);
						}
						else {
							if(text.startsWith("\"") || text.startsWith("'")) {
								label.setForeground(ColorPalette.magenta);
							}
							else {
								label.setForeground(ColorPalette.black);
							}
						}
					}					
				}
				label.setText(text);
			}
		}
		catch(Throwable e) {
			ErrorReporter.report(e);
		}
			
		
		return label;
	}
}
