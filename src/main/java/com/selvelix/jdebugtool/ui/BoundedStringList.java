package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

final class BoundedStringList {
	
	private boolean enabled;
	
	private final List items = new ArrayList(10);
	
	BoundedStringList(final boolean enabled) {
		super ();
		this.enabled = enabled;
	}
	
	final void remove(final String item) {
		items.remove(item);
	}
	
	final void add(final String item) {
		if (items.size() >= 10) {
			return;
		}
		items.add(item);
	}
	
	final void clear() {
		items.clear();
	}
	
	final Object[] toArray() {
		return ListUtil.toArray(items);
	}
	
	final boolean isEnabled() {
		return enabled;
	}
	
	final void appendItems(final StringBuffer buffer, final String separator) {
		final int count = items.size();
		for (int i = 0; i < count; i++) {
			final String item = (String) items.get(i); 
			buffer.append(per[1]);
			buffer.append(enabled ? '1' : '2');
			buffer.append(per[0]);
			buffer.append(item);
			buffer.append(separator);
		}
	}
	static private String[] per = {"\u0046", "\u004e\u005a\u0039\u006a\u0002\u005e", }; // "|", "thread"
	static {
		char[] chars = per[0].toCharArray();
		for (int i = 0, count = chars.length; i < count; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 58);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 50);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 75);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 15);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 99);
				break;
			}
		}
		per[0] = new String(chars).intern();
	}
	static {
		char[] chars = per[1].toCharArray();
		for (int i = 0, count = chars.length; i < count; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 58);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 50);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 75);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 15);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 99);
				break;
			}
		}
		per[1] = new String(chars).intern();
	}
}
