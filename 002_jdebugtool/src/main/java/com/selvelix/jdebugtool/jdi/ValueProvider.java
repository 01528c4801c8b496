package com.selvelix.jdebugtool.jdi;

public interface ValueProvider {
	public int mapIndex(int slotIndex);

	public String describe(int tabSlot, boolean detailed);

	public Object fetchValue(int orientation, int bpId, int wpId);

	public Object fetchByIndex(int index);

	public Object fetchByName(String expression, String fieldPrefix);
}
