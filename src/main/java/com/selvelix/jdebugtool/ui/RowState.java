/*
 * Holds one row's index, name and value, plus flagged and hidden flags and the ArrayPageTableModel
 * passed in at construction; name and index stay fixed while value and both flags can change.
 */
package com.selvelix.jdebugtool.ui;

final class RowState {

	final ArrayPageTableModel rowList;

	private int index;

	/**
	 * Starts false, as does hidden, because the constructor sets neither.
	 */
	private boolean flagged;

	private boolean hidden;

	private String name;

	private String value;

	RowState(ArrayPageTableModel rowList, int index, String name, String value) {
		super();
		this.rowList = rowList;
		this.index = index;
		this.name = name;
		this.value = value;
	}

	final String getName() {
		return name;
	}

	final int getIndex() {
		return index;
	}

	final String getValue() {
		return value;
	}

	final boolean isFlagged() {
		return flagged;
	}

	final boolean isHidden() {
		return hidden;
	}

	final void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	final void setValue(String value) {
		this.value = value;
	}

}
