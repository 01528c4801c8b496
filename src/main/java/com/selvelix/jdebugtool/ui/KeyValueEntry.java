/*
 * Holds a key and a value string, both starting empty, and appends them to a StringBuffer in the
 * order labels[0], key, labels[1], value, separator.
 */
package com.selvelix.jdebugtool.ui;

final class KeyValueEntry {
	private String key;
    private String value;
	private static String[] labels;
	static {
		String[] s= new String[2];
		char[] c="".toCharArray();
int l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?109 :k%5==1?61 :k%5==2?82 :k%5==3?47 :96);
		s[0]=new String(c).intern();
		c="".toCharArray();
l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?109 :k%5==1?61 :k%5==2?82 :k%5==3?47 :96);
		s[1]=new String(c).intern();
labels=s;
	}

    KeyValueEntry() {
	key = "";
	value = "";
    }

    final void appendTo(StringBuffer buffer, String separator) {
	// An empty key or value is written as one space. Both must be non-null, since length() is
	// called on them.
	buffer.append(labels[0]).append(key.length() > 0 ? key : " ");
	buffer.append(labels[1]);
	buffer.append(value.length() > 0 ? value : " ").append(separator);
    }

    final String getKey() {
	return key;
    }

    final String getValue() {
	return value;
    }

    final void setKey(String key) {
	this.key = key;
    }

    final void setValue(String value) {
	this.value = value;
    }
}
