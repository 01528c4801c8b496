package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

import com.selvelix.jdebugtool.jdi.DebugSession;

final class RecentItems {
    private final List items = new ArrayList(10);
    private static String[] strings = {decode("\u005d\u0019\u0078\u007c\u0011\u0047\u0009\u0077"), // "history|"
        decode("\u005d\u0019\u0078\u007c\u0011\u0047\u0009\u0025\u0065\u001f\\\u001e"), // "history.main"
        decode("\u005d\u0019\u0078\u007c\u0011\u0047\u0009\u0025\u0067\u000e\u0041\u0019\u0064\u0066\r")}; // "history.options"

    RecentItems() {
    }

    // strings are stored XOR-masked with a five-byte key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    final void addItem(String newItem) {
        ListUtil.insert(this.items, newItem);
    }

    final void addLimited(String newItem) {
        int maxSize = 10;
        if (this.items.size() >= maxSize) {
            return;
        }
        this.items.add(newItem);
    }

    final void clearAndWrite(StringBuffer sb, boolean adjustCount, DebugSession session) {
        this.items.clear();
        sb.setLength(0);
        if (adjustCount) {
            LayoutMetrics.saveList(strings[1], sb);
        } else {
            LayoutMetrics.saveList(strings[2], sb);
        }
    }

    final Object[] toArray() {
        return ListUtil.toArray(this.items);
    }

    final void appendItems(StringBuffer sb, String separator) {
        int size = this.items.size();
        for (int i = 0; i < size; ++i) {
            String item = (String) this.items.get(i);
            sb.append(strings[0]);
            sb.append(item);
            sb.append(separator);
        }
    }
}
