/*
 * Filters a file chooser so it shows directories and files whose lower-cased name ends with
 * filterTexts[1], and labels the filter with filterTexts[0]. Both texts are built once in the
 * static block by XORing each char with a key that cycles through five values.
 */
package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class LogFileFilter extends FileFilter {
    final FileChooserPanel owner;
	private static String[] filterTexts;
	static {
		String[] s= new String[2];
		char[] c="\u0077\u0035\u0019\u0025\u0078\u0052\u0036\u001b\u0076\u001e\u0013\u0070\u0050\u0069\u0051\\\u0073".toCharArray(); // "Log Files (*.log)"
int l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?59 :k%5==1?90 :k%5==2?126 :k%5==3?5 :62);
		s[0]=new String(c).intern();
		c="\u0015\u0036\u0011\u0062".toCharArray(); // ".log"
l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?59 :k%5==1?90 :k%5==2?126 :k%5==3?5 :62);
		s[1]=new String(c).intern();
filterTexts=s;
	}

    private LogFileFilter(FileChooserPanel chooser) {
	owner = chooser;
    }

    @Override
    public final boolean accept(File file) {
	try {
	    // Directories pass whatever their name; lower-casing the name before endsWith makes the
	    // check ignore the name's case.
	    return file.isDirectory()
		   || file.getName().toLowerCase()
			  .endsWith(filterTexts[1]);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	    return false;
	}
    }

    @Override
    public final String getDescription() {
	return filterTexts[0];
    }

    LogFileFilter(FileChooserPanel chooser,
		  FilterAccessTag tag) {
	this(chooser);
    }
}
