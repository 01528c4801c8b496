package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnVisibilityModel extends DefaultTableColumnModel {

	ColumnVisibilityModel(final MenuPanel controlPanel) {

		super();

		this.owner = controlPanel;
		this.blankColumn.setHeaderValue(""); //$NON-NLS-1$
		if (MenuPanel.isBlankVisible(controlPanel)) {
			addColumn(this.blankColumn);
		}

		final ColumnRenderer renderer = new ColumnRenderer(controlPanel);

		this.firstDataColumn = new TableColumn(1);
		this.firstDataColumn.setHeaderValue(headerTitles[1]);
		this.firstDataColumn.setCellRenderer(renderer);
		if (MenuPanel.isFirstVisible(controlPanel)) {
			addColumn(this.firstDataColumn);
		}

		this.secondDataColumn = new TableColumn(2);
		this.secondDataColumn.setHeaderValue(headerTitles[2]);
		this.secondDataColumn.setCellRenderer(renderer);
		if (MenuPanel.isSecondVisible(controlPanel)) {
			addColumn(this.secondDataColumn);
		}

		this.detailColumn = new TableColumn(3);
		this.detailColumn.setHeaderValue(headerTitles[0]);
		this.detailColumn.setCellRenderer(new ValueCellRenderer(controlPanel, null));
		if (MenuPanel.isDetailVisible(controlPanel)) {
			addColumn(this.detailColumn);
		}
	}

	final void applyColumnVisibility(final boolean blankVisible, final boolean firstDataVisible, final boolean secondDataVisible,
			final boolean detailVisible) {

		if (MenuPanel.isDetailVisible(this.owner)) {
			removeColumn(this.detailColumn);
		}

		if (MenuPanel.isSecondVisible(this.owner)) {
			removeColumn(this.secondDataColumn);
		}

		if (MenuPanel.isFirstVisible(this.owner)) {
			removeColumn(this.firstDataColumn);
		}

		if (MenuPanel.isBlankVisible(this.owner)) {
			removeColumn(this.blankColumn);
		}

		MenuPanel.setBlankVisible(this.owner, blankVisible);
		MenuPanel.setFirstVisible(this.owner, firstDataVisible);
		MenuPanel.setSecondVisible(this.owner, secondDataVisible);
		MenuPanel.setDetailVisible(this.owner, detailVisible);

		if (MenuPanel.isBlankVisible(this.owner)) {
			addColumn(this.blankColumn);
		}

		if (MenuPanel.isFirstVisible(this.owner)) {
			addColumn(this.firstDataColumn);
		}

		if (MenuPanel.isSecondVisible(this.owner)) {
			addColumn(this.secondDataColumn);
		}

		if (MenuPanel.isDetailVisible(this.owner)) {
			addColumn(this.detailColumn);
		}
	}

	private TableColumn blankColumn = new TableColumn(0, 10);
	private TableColumn firstDataColumn;
	private TableColumn secondDataColumn;
	private TableColumn detailColumn;
	final MenuPanel owner;
	private static String[] headerTitles;

	static {
		// Decodes the masked column titles.
		final String[] encoded = { "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		headerTitles = new String[encoded.length];
		for (int n = 0; n < encoded.length; ++n) {
			final char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; ++i) {
				final int mask;
				switch (i % 5) {
					case 0:
						mask = 88;
						break;
					case 1:
						mask = 36;
						break;
					case 2:
						mask = 106;
						break;
					case 3:
						mask = 19;
						break;
					default:
						mask = 97;
						break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			headerTitles[n] = new String(chars).intern();
		}
	}
}
