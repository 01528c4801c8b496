package com.selvelix.jdebugtool.ui;

final class IndexedLabel2
{

	final LabelPanel	owner;

	IndexedLabel2(LabelPanel panel, int index, String label)
	{
		super();
		owner = panel;
		this.label = label;
		this.index = index;
	}

	final int getIndex()
	{
		return index;
	}

	final String getLabel()
	{
		return label;
	}

	private String label;
	private int index;
}
