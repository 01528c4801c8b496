/*
 * Source of values that Controller fetches by index and range, by index alone, or by name, and
 * then tracks.
 */
package com.selvelix.jdebugtool.jdi;

public interface ValueProvider {
	public int mapIndex(int index);

	public String describe(int index, boolean verbose);

	public Object fetchValue(int index, int offset, int length);

	public Object fetchByIndex(int index);

	public Object fetchByName(String expression, String fieldPrefix);
}
