/*
 * Builds a Swing table column model from four fixed columns with model indices 0 to 3, adding only
 * those the owning RecordPanel flags as shown. applyColumnVisibility replaces the visible set: it
 * removes the columns the old flags mark as present, stores the four new flags on the panel, then
 * re-adds the columns now flagged. The panel's flags are therefore what the model relies on to
 * know its own contents. The static block fills headerTitles before any instance is built, so the
 * constructor can read titles from it.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnVisibilityModel extends DefaultTableColumnModel {

	ColumnVisibilityModel(final RecordPanel panel) {

		super();

		this.owner = panel;
		this.blankColumn.setHeaderValue(""); //$NON-NLS-1$
		if (RecordPanel.isNumberColumnShown(panel)) {
			addColumn(this.blankColumn);
		}

		// One renderer instance is shared by the two middle columns, while the last column gets
		// its own renderer.
		final ColumnCellRenderer renderer = new ColumnCellRenderer(panel);

		this.firstDataColumn = new TableColumn(1);
		this.firstDataColumn.setHeaderValue(headerTitles[1]);
		this.firstDataColumn.setCellRenderer(renderer);
		if (RecordPanel.isClassColumnShown(panel)) {
			addColumn(this.firstDataColumn);
		}

		this.secondDataColumn = new TableColumn(2);
		this.secondDataColumn.setHeaderValue(headerTitles[2]);
		this.secondDataColumn.setCellRenderer(renderer);
		if (RecordPanel.isMethodColumnShown(panel)) {
			addColumn(this.secondDataColumn);
		}

		this.detailColumn = new TableColumn(3);
		// Model index 3 takes title 0, while indices 1 and 2 take titles 1 and 2.
		this.detailColumn.setHeaderValue(headerTitles[0]);
		this.detailColumn.setCellRenderer(new LocationFileLineRenderer(panel, null));
		if (RecordPanel.isLocationColumnShown(panel)) {
			addColumn(this.detailColumn);
		}
	}

	final void applyColumnVisibility(final boolean blankVisible, final boolean firstDataVisible, final boolean secondDataVisible,
			final boolean detailVisible) {

		// Removal uses the flags while they still hold the old state, so only columns actually in
		// the model are removed.
		if (RecordPanel.isLocationColumnShown(this.owner)) {
			removeColumn(this.detailColumn);
		}

		if (RecordPanel.isMethodColumnShown(this.owner)) {
			removeColumn(this.secondDataColumn);
		}

		if (RecordPanel.isClassColumnShown(this.owner)) {
			removeColumn(this.firstDataColumn);
		}

		if (RecordPanel.isNumberColumnShown(this.owner)) {
			removeColumn(this.blankColumn);
		}

		RecordPanel.setNumberColumnShown(this.owner, blankVisible);
		RecordPanel.setClassColumnShown(this.owner, firstDataVisible);
		RecordPanel.setMethodColumnShown(this.owner, secondDataVisible);
		RecordPanel.setLocationColumnShown(this.owner, detailVisible);

		// Each add appends at the end, so re-adding in this fixed order resets the visible order
		// to model index order even if the user had dragged columns. For example, only class and
		// location true gives columns 1 then 3.
		if (RecordPanel.isNumberColumnShown(this.owner)) {
			addColumn(this.blankColumn);
		}

		if (RecordPanel.isClassColumnShown(this.owner)) {
			addColumn(this.firstDataColumn);
		}

		if (RecordPanel.isMethodColumnShown(this.owner)) {
			addColumn(this.secondDataColumn);
		}

		if (RecordPanel.isLocationColumnShown(this.owner)) {
			addColumn(this.detailColumn);
		}
	}

	/**
	 * Model index 0 with a preferred width of 10.
	 */
	private TableColumn blankColumn = new TableColumn(0, 10);
	private TableColumn firstDataColumn;
	private TableColumn secondDataColumn;
	private TableColumn detailColumn;
	final RecordPanel owner;
	private static String[] headerTitles;

	static {
		// Decodes the masked column titles.
		final String[] encoded = { "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		headerTitles = new String[encoded.length];
		// Each character is XORed with a mask chosen by its position modulo 5, so the mask
		// sequence repeats every five characters; intern() then shares the result with equal
		// string constants.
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
