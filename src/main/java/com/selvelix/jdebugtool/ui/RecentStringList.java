/*
 * Stores strings in a list and writes each one, preceded by a fixed prefix decoded at class load,
 * into a StringBuffer. Entries are added either through ListUtil or through a bounded append
 * capped at ten.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

final class RecentStringList {
    private static String prefix;
    /**
     * The initial capacity of 10 matches the cap in addLimited, but capacity alone does not limit
     * the list's size.
     */
    private final List items = new ArrayList(10);

    static {
        // XOR-decodes the masked string
        char[] chars = "\u0065\r\u005e\u0028\u0074\u007f\u001d\u0051".toCharArray(); // "history|"
        // Each char is XORed with a key chosen by its index modulo 5, so the five keys repeat
        // every five characters.
        for (int i = 0; i < chars.length; ++i) {
            char key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 27;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        prefix = (new String(chars)).intern();
    }

    final void addEntry(String entry) {
        // Placement is left to ListUtil.insert; no size check is made here, unlike in addLimited.
        ListUtil.insert(this.items, entry);
    }

    final void addLimited(String entry) {
        // Appends only while fewer than ten items are held. With ten already present, the entry is
        // dropped without notice.
        if (this.items.size() < 10) {
            this.items.add(entry);
        }
    }

    final void clear() {
        this.items.clear();
    }

    final Object[] toArray() {
        return ListUtil.toArray(this.items);
    }

    final void appendTo(StringBuffer buffer, String separator) {
        // Each item is written as prefix, item and separator, so the separator also follows the
        // last item. For items "a" and "b" with ";", the result is prefix+"a;"+prefix+"b;". An
        // empty list leaves the buffer unchanged.
        int size = this.items.size();

        for(int i = 0; i < size; ++i) {
            String item = (String)this.items.get(i);
            buffer.append(prefix);
            buffer.append(item);
            buffer.append(separator);
        }

    }
}
