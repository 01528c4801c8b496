package com.selvelix.jdebugtool.ui;

final class LabelPanelItem
{

	final LabelPanel	owner;

	LabelPanelItem(LabelPanel panel, int index, String label)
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
