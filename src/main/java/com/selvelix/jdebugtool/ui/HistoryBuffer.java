package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

final class HistoryBuffer {
    private boolean enabled;
    private final List entries = new ArrayList(10);

    HistoryBuffer() {
    }

    final void addEntry(String entry) {
        ListUtil.insert(entries, entry);
    }

    final void addBounded(String entry) {
        if (entries.size() >= 10) {
            return;
        }
        entries.add(entry);
    }

    final void clear() {
        entries.clear();
    }

    final Object[] toArray() {
        return ListUtil.toArray(entries);
    }

    final boolean isEnabled() {
        return enabled;
    }

    final void appendTo(StringBuffer buffer, String separator) {
        buffer.append(labels[0]);
        buffer.append(enabled ? labels[1] : labels[2]);
        buffer.append(separator);
        for (int i = 0, max = entries.size(); i < max; i++) {
            String text = (String) entries.get(i);
            buffer.append(labels[3]);
            buffer.append(text);
            buffer.append(separator);
        }
    }

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Reverses the XOR encoding applied to the string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static String[] labels = {
        decode("\u0079\u0039\u0044\u0019\u0042\u0072"), // "watch|"
        decode("\u007c\u003d\u0051\u001e"), // "read"
        decode("\u0079\u002a\u0059\u000e\u004f"), // "write"
        decode("\u0079\u0039\u0044\u0019\u0042\u0072") // "watch|"
    };
}
