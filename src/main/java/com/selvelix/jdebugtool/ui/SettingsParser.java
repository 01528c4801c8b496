/*
 * Reads pipe-separated key|value lines and keeps the trimmed value for either of two keys. matches
 * returns true only once both values are set. Because clear and refresh do nothing, values persist
 * between lines.
 */
package com.selvelix.jdebugtool.ui;

import java.util.StringTokenizer;

final class SettingsParser implements LogController {
	private String firstValue;
    private String secondValue;
	private static String[] keys;
	static {
		String[] s= new String[2];
		char[] c="".toCharArray();
int l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?99 :k%5==1?84 :k%5==2?29 :k%5==3?11 :5);
		s[0]=new String(c).intern();
		c="".toCharArray();
l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?99 :k%5==1?84 :k%5==2?29 :k%5==3?11 :5);
		s[1]=new String(c).intern();
keys=s;
	}

    private SettingsParser() {
    }

    public final void clear() {
    }

    final String getFirstValue() {
	return firstValue;
    }

    public final boolean matches(String s) {
	StringTokenizer tokenizer = new StringTokenizer(s, "|");
	if (tokenizer.hasMoreTokens()) {
	    String token = tokenizer.nextToken();
	    // keys[1] sets firstValue and keys[0] sets secondValue. A key with no value token keeps
	    // the earlier value, and any other first token returns false.
	    if (token.equals(keys[1])) {
		if (tokenizer.hasMoreTokens())
		    firstValue = tokenizer.nextToken().trim();
		return secondValue != null && firstValue != null;
	    }
	    if (!token.equals(keys[0]))
		return false;
	    if (tokenizer.hasMoreTokens())
		secondValue = tokenizer.nextToken().trim();
	    return secondValue != null && firstValue != null;
	}
	// Reached when the line has no tokens, for example an empty line or one of only pipes.
	return false;
    }

    final String getSecondValue() {
	return secondValue;
    }

    SettingsParser(SettingsParserAccess access) {
	this();
    }

    public final void refresh() {
    }

}
