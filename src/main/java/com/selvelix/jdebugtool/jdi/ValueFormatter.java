package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

// What the ui asked a value text for (type and name pairs); handed back with the text.
public final class ValueFormatter {
    private final List pairs = new ArrayList(4);

    public ValueFormatter() {
    }

    public final void init(String type, String name) {
        pairs.clear();
        add(type, name);
    }

    public final void add(String first, String second) {
        pairs.add(first);
        pairs.add(second);
    }

    public final void bind(String first, String second) {
        add(first, second);
    }

    // a new one with the same pairs, to add a pair to
    public final ValueFormatter copy() {
        ValueFormatter copy = new ValueFormatter();
        copy.pairs.addAll(pairs);
        return copy;
    }

    public final String get(int index) {
        return index < pairs.size() ? (String) pairs.get(index) : null;
    }
}
