/*
 * Mutable key and value string pair, tagged with an id that reflects creation order.
 */
package com.selvelix.jdebugtool.ui;

final class KeyValue
{

	KeyValue(String key, String value)
	{
		this.key = key;
		this.value = value;
		// The class-wide counter starts at 0, so the first three instances get ids 0, 1 and 2.
		id = nextId++;
	}

	final String getValue()
	{
		return value;
	}

	final int getId()
	{
		return id;
	}

	final String getKey()
	{
		return key;
	}

	final void setValue(String value)
	{
		this.value = value;
	}

	final void setKey(String key)
	{
		this.key = key;
	}

	private int id;
	private String key;
	private String value;
	private static int nextId;
}
