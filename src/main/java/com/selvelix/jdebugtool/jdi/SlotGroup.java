/*
 * Collects ItemEntry objects in an ordered list alongside three Token slots; the first two tokens
 * are set together by setFirstAndSecond, while the third is set on its own. Each slot is null
 * until its setter runs.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of items together with three tokens.
 */
final class SlotGroup {
    //~ Instance fields --------------------------------------------------------

    private final List items = new ArrayList();
    private Token first;
    private Token second;
    private Token third;

    //~ Methods ----------------------------------------------------------------

    /**
     * Adds an <code>ItemEntry</code> to this <code>SlotGroup</code>.
     */
    final void addItem(ItemEntry entry) {
        items.add(entry);
    }

    final void addItems(List list) {
        // Appends every element of the given raw list, with no check that they are ItemEntry
        // objects.
        items.addAll(list);
    }

    final List getItems() {
        // Returns the internal list itself, so changes by callers show up here.
        return items;
    }

    final Token getFirst() {
        return first;
    }

    final Token getSecond() {
        return second;
    }

    final Token getThird() {
        return third;
    }

    final void setThird(Token t) {
        third = t;
    }

    final void setFirstAndSecond(Token first, Token second) {
        this.first = first;
        this.second = second;
    }
}
