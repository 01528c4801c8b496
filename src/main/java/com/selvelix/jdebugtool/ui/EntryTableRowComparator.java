package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class EntryTableRowComparator implements Comparator {

	EntryTableRowComparator(EntryTable owner, boolean ascending, int column) {
		this.owner = owner;
		this.direction = ascending ? 1 : -1;
		this.column = column;
	}

	public int compare(Object o1, Object o2) {
		TableEntry entry1 = (TableEntry) o1;
		TableEntry entry2 = (TableEntry) o2;
		if (column == 0) {
			int x = entry1.getNumber();
			int y = entry2.getNumber();
			return (x == y) ? 0 : direction * (x < y ? -1 : 1);
		} else if (column == 1) {
			String a = entry1.getName();
			String b = entry2.getName();
			return direction * a.compareTo( b );
		} else if (column == 2) {
			String a = entry1.getTypeName();
			String b = entry2.getTypeName();
			return direction * a.compareTo( b );
		} else if (column == 3) {
			String a = entry1.getLocation();
			String b = entry2.getLocation();
			return direction * a.compareTo( b );
		} else if (column == 4) {
			String a = entry1.getValueText();
			String b = entry2.getValueText();
			return direction * a.compareTo( b );
		} else if (column == 5) {
			boolean a = entry1.isFlagged();
			boolean b = entry2.isFlagged();
			return (a == b) ? 0 : direction * ((a ? 1 : 0) < (b ? 1 : 0) ? -1
					: 1);
		}
		return 0;
	}

	private int column;
	private int direction;
	final EntryTable owner;
}
