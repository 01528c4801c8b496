package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;

// The label of an array variable: name, component type, length and object id.
final class ArrayLabel {
    private final String name;
    private final String componentType;
    private final int length;
    private final long id;

    ArrayLabel(ArrayReference array, String name, String componentType, int length, long id) {
        this.name = name;
        this.componentType = componentType;
        this.length = length;
        this.id = id;
    }

    final String toLabel() {
        return name + " = " + TextUtils.simpleTypeName(componentType) + "[" + length + "] (id=" + id + ")";
    }
}
