/*
 * Renders each table cell as a label showing the value's toString, or no text for null, and colors
 * unselected cells green or red by whether their text contains markerText. Any failure is
 * reported, and the label is still returned.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ValueCellRenderer extends DefaultTableCellRenderer {
	final ThisFieldsPanel owner;

	private ValueCellRenderer(ThisFieldsPanel owner){
		super();
		this.owner=owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object data,boolean selected, boolean focused, int row, int column){//isSelected
		JLabel label=( JLabel )super.getTableCellRendererComponent(table, data, selected, focused, row, column);
		try{
			if (data == null) {
	            label.setText("");
	        } else {
				String text=data.toString();
				// Selected cells keep the foreground the superclass set for selection; only
				// unselected cells get a palette color.
				if(!selected){
					boolean noError=text.indexOf(markerText)<0;
					label.setForeground(noError?ColorPalette.green:ColorPalette.red);
				}
				label.setText(text);
	        }
		}catch(Throwable ex){
			ErrorReporter.report(ex);
		}
		return label;
	}

	
	private static String markerText;
	static
	{
		markerText = "[]".intern();
	}

	ValueCellRenderer(ThisFieldsPanel owner, ThisFieldsPanelAccess tag) {
		this(owner);
	}
}
