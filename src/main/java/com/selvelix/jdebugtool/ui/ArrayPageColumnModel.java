package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ArrayPageColumnModel extends DefaultTableColumnModel {

	final ArrayPagePanel owner;

	private static String[] headerNames = new String[]{
		"Index".intern(),
		"Value".intern()};

	ArrayPageColumnModel(ArrayPagePanel arrayPage) {

		this.owner = arrayPage;

		TableColumn column;

		for (int i = 0;	i < 2; i++) {

			column = new TableColumn(i);

			column.setHeaderValue(headerNames[i]);

			if (i == 0) {
				column.setCellRenderer(new ArrayPageIndexRenderer(arrayPage,null));
			} else {
				column.setCellRenderer(new ValueColumnRenderer(arrayPage,null));
			}
			this.addColumn(column);
		}
	}
}
