package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class WatchExpressionRenderer extends DefaultTableCellRenderer {

	final DataTablePanel owner;

	private WatchExpressionRenderer(DataTablePanel owner) {
		super();
		this.owner = owner;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
		JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);
		try {
			if (value == null) {
				label.setText("");
			} else {
				if (!isSelected) {
					String typeName = DataTablePanel.getModel(owner).getRowSource(rowIndex);
					if (typeName == null) {
						typeName = "";
					}
					if (TextUtils.isActive(typeName)) {
						label.setForeground(ColorPalette.blue);
					} else {
						label.setForeground(ColorPalette.black);
					}
				}
				label.setText(value.toString());
			}
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return label;
	}

	WatchExpressionRenderer(DataTablePanel owner, WatchListAccess token) {
		this(owner);
	}

}
