package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class LocalsValueRenderer extends DefaultTableCellRenderer {

	final LocalsPanel owner;

	private LocalsValueRenderer(LocalsPanel panel) {
		this.owner = panel;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		JLabel label = (JLabel)super.getTableCellRendererComponent(table,value,
				isSelected, hasFocus, row, column);
		try {
			if (value == null) label.setText("");
			else {
				String text = value.toString();
				if (!isSelected) {
					if (LocalsPanel.getModel(owner).isRowChanged(row)) {
						label.setForeground(ColorPalette.red);
					} else {
						label.setForeground(TextUtils.isNumeric(text) ? ColorPalette.blue :
							(text.startsWith("\"") || text.startsWith("'")) ? ColorPalette.magenta :
							ColorPalette.black);
					}
				}
				label.setText(text);
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
		return label;
	}

	LocalsValueRenderer(LocalsPanel panel, LocalsPanelValueAccess access) {
		this(panel);
	}

}
