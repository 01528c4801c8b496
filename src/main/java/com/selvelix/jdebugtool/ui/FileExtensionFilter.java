/*
 * Filters files for a java.io.FileFilter caller, accepting only non-directories whose lowercased
 * name ends with an extension decoded once when the class loads. Directories are rejected, and any
 * exception during the check is reported and treated as a rejection.
 */
package com.selvelix.jdebugtool.ui;

import java.io.File;
import java.io.FileFilter;

final class FileExtensionFilter implements FileFilter
{
	private final static String extension;

	static
	{
		// The extension is stored XOR-masked with a repeating five-value key
		char[] chars = "\u0018\u0037\u0069\u001b".toCharArray(); // ".jar"
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 8;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 41;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		extension = new String(chars).intern();
	}

	private FileExtensionFilter()
	{
	}
	
	public boolean accept(File file)
	{
		try {
			if (file.isDirectory()) {
				return false;
			}

			return file.getName().toLowerCase().endsWith(extension);
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
		
		return false;
	}
	
	/**
	 * Other classes can only create the filter through this constructor, and it ignores its helper
	 * argument.
	 */
	FileExtensionFilter(FileFilterHelper this_)
	{
		this();
	}
}
