package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ThreadsPanelCellRenderer extends DefaultTableCellRenderer {
	
	private static String per = "";
	
	final ThreadsPanel owner;
	
	private ThreadsPanelCellRenderer(final ThreadsPanel owner) {
		super ();
		this.owner = owner;
	}
	
	ThreadsPanelCellRenderer(final ThreadsPanel owner, final ThreadsPanelAccess access) {
		this(owner);
	}
	
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
		final JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		try {
			if (value == null) {
				label.setText("");
			} else {
				final String text = value.toString();
				if (!isSelected) {
					// text without the marker is shown green, text with it red
					if (text.indexOf(per) < 0) {
						label.setForeground(ColorPalette.green);
					} else {
						label.setForeground(ColorPalette.red);
					}
				}
				label.setText(text);
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
		return label;
	}
	static {
		char[] chars = per.toCharArray();
		for (int i = 0, count = chars.length; i < count; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 115);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 94);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 114);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 47);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 89);
				break;
			}
		}
		per = new String(chars).intern();
	}
}
