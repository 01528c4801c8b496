/*
 * Colors the table cell text for a ThisFieldsPanel: null values render blank, and unselected cells
 * get a foreground chosen from the value text and from the panel model's dirty flag for that row.
 * The static block builds the marker string once per class load, and the cell text is checked
 * against that string before any other rule.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class HighlightCellRenderer extends DefaultTableCellRenderer {
	final ThisFieldsPanel panel;
	private static String marker;

	// The marker literal is stored XOR-encoded and decoded once on class load.
	static {
		char[] chars= "\u003d\u0031\u0013\u0030".toCharArray(); // "null"
		for(int i= 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key= 83;
					break;
				case 1:
					key= 68;
					break;
				case 2:
					key= 127;
					break;
				case 3:
					key= 92;
					break;
				default:
					key= 67;
					break;
			}
			chars[i]= (char)(chars[i] ^ key);
		}
		marker= new String(chars).intern();
	}
	
	HighlightCellRenderer(ThisFieldsPanel panel) {	
		super();
		this.panel= panel;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The super call applies the default colors and the selection colors, so selected cells
		// keep them because the color rules below run only when the cell is not selected.
		JLabel label= (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		try {
			if(value == null) {
				label.setText("");
			}
			else {							
				String text= value.toString();
				if(isSelected == false) {
					// Priority order: marker text first, then a dirty row, then numeric text, then
					// text starting with a double or single quote, and black otherwise.
					if(text.equals(marker)) {
						label.setForeground(ColorPalette.green);
					}
					else {
						if(ThisFieldsPanel.getModel(panel).isDirty(row)) {
							label.setForeground(ColorPalette.red);
						}
						else {
							if(TextUtils.isNumeric(text)) {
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
				}
				label.setText(text);
			}
		}
		catch(Throwable e) {
			// A failure is reported and the label is still returned, keeping whatever text and
			// color were set before the error.
			ErrorReporter.report(e);
		}

		return label;
	}
}
