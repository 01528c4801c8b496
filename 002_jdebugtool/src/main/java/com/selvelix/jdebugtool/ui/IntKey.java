package com.selvelix.jdebugtool.ui;

final class IntKey
{
	private int value;
	private String cachedTextForm;
	final IntegerStringCache owner;
	
	IntKey(IntegerStringCache owner, int value)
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
		IntegerStringCache.getBuilder(owner).setLength(0);
		IntegerStringCache.getBuilder(owner).append(value);
		cachedTextForm = IntegerStringCache.getBuilder(owner).toString();
		return cachedTextForm;
	}
	
	public final boolean equals(Object o)
	{
		return o instanceof IntKey ? value == ((IntKey)o).getValue() : false;
	}

}
