/*
 * Accepts plain files whose lowercased name ends with per, and rejects directories. Any Throwable
 * raised during the checks goes to ErrorReporter.report, and the file is then rejected.
 */
package com.selvelix.jdebugtool.ui;

import java.io.File;
import java.io.FileFilter;

final class SuffixFileFilter implements FileFilter {
	
	public boolean accept(final File file) {
		try {
			if (file.isDirectory()) {
				return false;
			}
			// toLowerCase uses the default locale, so case is folded the way that locale does it.
			return file.getName().toLowerCase().endsWith(per);
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
		return false;
	}
	
	private SuffixFileFilter() {
		super ();
	}
	
	/**
	 * The EmptyMarker argument is never read; this constructor only delegates to the private
	 * no-arg one.
	 */
	SuffixFileFilter(final EmptyMarker access) {
		this();
	}
	
	private static String per = "";
	static {
		// Runs once at class load, so per is already transformed and interned before any accept
		// call.
		char[] chars = per.toCharArray();
		for (int i = 0, count = chars.length; i < count; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 111);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 87);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 121);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 30);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 99);
				break;
			}
		}
		per = new String(chars).intern();
	}
}
