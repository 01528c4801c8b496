package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

final class EntryList
{
	private final List entries = new ArrayList(10);
	private boolean ascending;
	private static String[] strings;

	static
	{
		String[] decoded = new String[2];
		decoded[0] = decode("\u0014"); // "|"
		decoded[1] = decode("\u001c\u006d\u0015\u0009\u0030\u000c"); // "thread"
		strings = decoded;
	}

	// Entry prefixes are stored XOR-masked with a repeating five-value key
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 5;
					break;
				case 2:
					key = 103;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 81;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	final void clearEntries()
	{
		entries.clear();
	}
	
	final void addEntry(String entry)
	{
		ListUtil.insert(entries, entry);
	}
	
	final void addBoundedEntry(String entry)
	{
		if (entries.size() >= 10) {
			return;
		}
		entries.add(entry);
	}
	
	final boolean isAscending()
	{
		return ascending;
	}
	
	final void appendEntries(StringBuffer sb, String separator)
	{
		int count = entries.size();
		for (int i = 0; i < count; i++) {
			String entry = (String)entries.get(i);
			sb.append(strings[1]);
			sb.append(ascending ? '1' : '2');
			sb.append(strings[0]);
			sb.append(entry);
			sb.append(separator);
		}
	}
	
	final Object[] getEntries()
	{
		return ListUtil.toArray(entries);
	}
	
	EntryList(boolean ascending)
	{
		this.ascending = ascending;
	}
}
