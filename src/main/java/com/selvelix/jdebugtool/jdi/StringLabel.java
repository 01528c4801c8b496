package com.selvelix.jdebugtool.jdi;

// The label of a String variable: name, text and object id.
final class StringLabel {
    private final String name;
    private final String type;
    private final long id;
    private final String text;

    StringLabel(String name, String type, long id, String text) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.text = text;
    }

    final String toLabel() {
        return name + " = " + text + " (" + TextUtils.simpleTypeName(type) + ", id=" + id + ")";
    }
}
