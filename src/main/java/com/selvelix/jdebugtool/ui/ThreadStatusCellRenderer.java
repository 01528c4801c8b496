package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ThreadStatusCellRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(final JTable table,
			Object value, final boolean isSelected, boolean hasFocus, int row, int col) {
		final JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, col);
		try {
			if (value == null)
				label.setText("");
			else {
				final int status = ((Integer) value).intValue();
				if (!isSelected) {
					if (status == 2)
						label.setForeground(ColorPalette.green);
					else if (status == 5)
						label.setForeground(ColorPalette.red);
					else
						label.setForeground(ColorPalette.black);
				}
				label.setText( com.selvelix.jdebugtool.jdi.TextUtils.formatStatus( status ) );
			}
		} catch (Throwable e) {
			ErrorReporter.report( e );
		}
		return label;
	}

	ThreadStatusCellRenderer(final ThreadsPanel panel) {
		this.owner = panel;
	}

	final ThreadsPanel
			owner;
}
