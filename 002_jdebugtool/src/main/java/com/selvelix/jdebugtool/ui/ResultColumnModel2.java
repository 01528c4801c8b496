package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ResultColumnModel2 extends DefaultTableColumnModel {

	final SortableTable owner;

	private static String[] headerNames = new String[]{
		"".intern(),
		"".intern()};

	ResultColumnModel2(SortableTable sortableTable) {

		this.owner = sortableTable;

		TableColumn column;

		for (int i = 0;	i < 2; i++) {

			column = new TableColumn(i);

			column.setHeaderValue(headerNames[i]);

			if (i == 0) {
				column.setCellRenderer(new TextCellRenderer2(sortableTable,null));
			} else {
				column.setCellRenderer(new ValueColumnRenderer(sortableTable,null));
			}
			this.addColumn(column);
		}
	}
}
