package com.selvelix.jdebugtool.ui;

import java.io.File;
import java.io.FileFilter;

final class SourceFileFilter implements FileFilter
{

	final SourceFilesPanel owner;

	private SourceFileFilter(SourceFilesPanel panel)
	{
		super();
		owner = panel;
	}

	public final boolean accept(File file)
	{
		boolean accepted = false;
		try
		{
			if(file.isHidden())
				return false;
			String name = file.getName().toLowerCase();
			if(file.isDirectory())
			{
				if(name.equals(strings[1]) || name.equals(strings[2]))
					return false;
				else
					return true;
			}
			if(!name.endsWith(strings[0]))
				return false;
			return true;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
		return accepted;
	}

	SourceFileFilter(SourceFilesPanel panel, FileChooserHelperTag tag)
	{
		this(panel);
	}

	private static String strings[];
	static
	{
		strings = (new String[]{
			decode("\u0040\u003b\u006e\u001c\u0051"), // ".java"
			decode("\r\u0027\u007c"), // "cvs"
			decode("\u0040\"\u0079\u0004") // ".svn"
		});
	}

	// XOR-decodes an obfuscated string literal with a five-value repeating key
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 110;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 48;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
