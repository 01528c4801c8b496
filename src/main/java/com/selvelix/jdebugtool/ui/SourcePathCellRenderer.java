package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class SourcePathCellRenderer extends DefaultTableCellRenderer {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private SourcePathCellRenderer(final SourcePathPanel sourcePathPanel) {

		super();

		this.owner = sourcePathPanel;
	}

	// Called by the owner; the second argument only selects this constructor.
	SourcePathCellRenderer(final SourcePathPanel sourcePathPanel, final SourcePathPanelAccess access) {

		this(sourcePathPanel);
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus,
			final int row, final int column) {

		final JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		try {
			if (value == null) {
				label.setText(""); //$NON-NLS-1$
			} else {
				if (!isSelected) {
					final String rowKey = SourcePathPanel.getModel(this.owner).keyAt(row);
					Color foregroundColor = ColorPalette.blue;
					if (rowKey.equals(SourcePathPanel.getSelection(this.owner).getKey())) {
						foregroundColor = ColorPalette.red;
					} else if (rowKey.equals(highlightKey)) {
						foregroundColor = ColorPalette.green;
					}

					label.setForeground(foregroundColor);
				}
				label.setText(value.toString());
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}

		return label;
	}

	private static String highlightKey;
	final SourcePathPanel owner;

	static {
		// Decodes the masked key string.
		final char[] chars = "".toCharArray(); //$NON-NLS-1$
		for (int i = 0; i < chars.length; ++i) {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 40;
					break;
				case 1:
					mask = 50;
					break;
				case 2:
					mask = 93;
					break;
				case 3:
					mask = 46;
					break;
				default:
					mask = 52;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		highlightKey = new String(chars).intern();
	}

}
