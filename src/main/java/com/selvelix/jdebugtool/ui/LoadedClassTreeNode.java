package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.ClassInfo;
import com.selvelix.jdebugtool.jdi.MethodInfo;

import javax.swing.tree.DefaultMutableTreeNode;

final class LoadedClassTreeNode extends DefaultMutableTreeNode
{
	private boolean loaded;
	private int count;
	private String sourceName;
	private ClassInfo entryInfo;
	private String title;
	private int kind;
	private String label;
	private String sourceDescription;
	private MethodInfo methodInfo;
	final static int KIND_1 = 1;
	final static int KIND_ROOT = 0;
	final static int KIND_PACKAGE = 2;
	final static int KIND_3 = 3;
	final static int KIND_CLASS = 4;
	final static int KIND_5 = 5;
	final static int KIND_METHODS = 6;
	final static int KIND_7 = 7;
	final static int KIND_8 = 8;
	final static int KIND_METHOD = 9;
	final static int KIND_10 = 10;
	
	final int getKind()
	{
		return kind;
	}
		
	final MethodInfo getMethodInfo()
	{
		return methodInfo;
	}
	
	final ClassInfo getEntryInfo()
	{
		return entryInfo;
	}
	
	final void markLoaded()
	{
		loaded = true;
	}
	
	final boolean isLoaded()
	{
		return loaded;
	}
	
	public final boolean isLeaf()
	{
		return getChildCount() > 0 ? false : kind != KIND_CLASS;
	}
	
	final void setLabel(String label)
	{
		this.label = label;
	}
	
	final void setEntryInfo(ClassInfo entry)
	{
		entryInfo = entry;
	}
	
	final void setMethodInfo(MethodInfo info)
	{
		methodInfo = info;
	}
	
	final int getCount()
	{
		return count;
	}
	
	final void setCount(int count)
	{
		this.count = count;
	}
	
	final String getLabel()
	{
		return label;
	}
	
	final void incrementCount()
	{
		count++;
	}
	
	final void setSourceDescription(String description)
	{
		sourceDescription = description;
	}
	
	final String getSourceDescription()
	{
		return sourceDescription;
	}
	
	final String getTitle()
	{
		return title;
	}
	
	final String getSourceName()
	{
		return sourceName;
	}
	
	final void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	
	LoadedClassTreeNode(String title, int kind)
	{
		super(title);
		this.title = title;
		this.kind = kind;
	}
}
