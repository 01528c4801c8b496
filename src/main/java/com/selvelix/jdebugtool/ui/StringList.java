/*
 * Wraps an ArrayList of strings with append, indexed get and size. get throws
 * IndexOutOfBoundsException for any index outside 0 to size-1.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

final class StringList {
    private final List items = new ArrayList();

    final void add(String item) {
        this.items.add(item);
    }

    final String get(int index) {
        return (String)this.items.get(index);
    }

    final int size() {
        return this.items.size();
    }
}
