package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;

// The label of an object variable: name, its class and object id.
final class ObjectLabel {
    private final String name;
    private final long id;
    private final ReferenceType referenceType;

    ObjectLabel(String name, String type, long id, ObjectReference object, ReferenceType referenceType) {
        this.name = name;
        this.id = id;
        this.referenceType = referenceType;
    }

    final String toLabel() {
        return name + " = " + referenceType.name() + " (id=" + id + ")";
    }
}
