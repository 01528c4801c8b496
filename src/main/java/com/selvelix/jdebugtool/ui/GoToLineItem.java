package com.selvelix.jdebugtool.ui;

final class GoToLineItem
{
	private int value;
	private String cachedTextForm;
	final GoToLineDialog owner;
	
	GoToLineItem(GoToLineDialog owner, int value)
	{
		this.owner = owner;
		this.value = value;
	}
	
	final int getValue()
	{
		return value;
	}
	
	public final String toString()
	{
		if (cachedTextForm != null) {
			return cachedTextForm;
		}
		GoToLineDialog.getBuilder(owner).setLength(0);
		GoToLineDialog.getBuilder(owner).append(value);
		cachedTextForm = GoToLineDialog.getBuilder(owner).toString();
		return cachedTextForm;
	}
	
	public final boolean equals(Object o)
	{
		return o instanceof GoToLineItem ? value == ((GoToLineItem)o).getValue() : false;
	}

}
