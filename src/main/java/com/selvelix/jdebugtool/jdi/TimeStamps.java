/*
 * Holds start, end and last timestamps as plain mutable values, each -1 until set.
 */
package com.selvelix.jdebugtool.jdi;

public final class TimeStamps
{
	private long startTime = -1;
	private long endTime = -1;
	private long lastTime = -1;

	public final long getStartTime()
	{
		return startTime;
	}

	public final long getEndTime()
	{
		return endTime;
	}

	public final long getLastTime()
	{
		return lastTime;
	}

	public final void setStartTime(long value)
	{
		startTime = value;
	}

	public final void setEndTime(long value)
	{
		endTime = value;
	}

	public final void setLastTime(long value)
	{
		lastTime = value;
	}
}
