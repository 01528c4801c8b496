/*
 * Holds one record's data for a RecordPanel. Index, group, title, detail, summary, label, args and
 * host are fixed at construction. Path, enabled, note, handler and count can change later through
 * their setters.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class RecordInfo
{

	final RecordPanel	owner;

	/**
	 * Count is not a constructor parameter and starts at 0.
	 */
	RecordInfo(RecordPanel panel, int index, String group, String path, String title, String detail, String summary, String label, String args[], 
		String host, boolean enabled, String note, SourceLocation handler)
	{
		super();
		owner = panel;
		this.index = index;
		this.group = group;
		this.path = path;
		this.title = title;
		this.detail = detail;
		this.summary = summary;
		this.label = label;
		// The array is stored as given, not copied.
		this.args = args;
		this.host = host;
		this.enabled = enabled;
		this.note = note;
		this.handler = handler;
	}

	final String getTitle()
	{
		return title;
	}

	final boolean isEnabled()
	{
		return enabled;
	}

	final int getCount()
	{
		return count;
	}

	final String getDetail()
	{
		return detail;
	}

	final String getPath()
	{
		return path;
	}

	final int getIndex()
	{
		return index;
	}

	final String getGroup()
	{
		return group;
	}

	final String getHost()
	{
		return host;
	}

	/**
	 * Falls back to host when no label is set; with label null and host "h", "h" is returned.
	 */
	final String getDisplayLabel()
	{
		if(label != null)
			return label;
		else
			return host;
	}

	final SourceLocation getHandler()
	{
		return handler;
	}

	/**
	 * Returns the stored array itself, so a caller's changes to its elements are seen by this
	 * record.
	 */
	final String[] getArgs()
	{
		return args;
	}

	final String getLabel()
	{
		return label;
	}

	final String getNote()
	{
		return note;
	}

	final String getSummary()
	{
		return summary;
	}

	final void setCount(int count)
	{
		this.count = count;
	}

	final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	final void setPath(String path)
	{
		this.path = path;
	}

	final void setHandler(SourceLocation handler)
	{
		this.handler = handler;
	}

	final void setNote(String note)
	{
		this.note = note;
	}

	private int index;
	private String group;
	private String path;
	private boolean enabled;
	private String host;
	private String label;
	private String args[];
	private String title;
	private String detail;
	private String summary;
	private SourceLocation handler;
	/**
	 * Stays 0 until setCount is called.
	 */
	private int count;
	private String note;
}
