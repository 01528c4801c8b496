package com.selvelix.jdebugtool.ui;

final class IndexedLabel2
{

	final LabelPanel	owner;

	IndexedLabel2(LabelPanel labelpanel, int i, String s)
	{
		super();
		owner = labelpanel;
		label = s;
		index = i;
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
