package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;

// The label of an object variable: name, its class and object id.
final class ObjectLabel {
    private final String name;
    private final String type;
    private final long id;
    private final ObjectReference object;
    private final ReferenceType referenceType;

    ObjectLabel(String name, String type, long id, ObjectReference object, ReferenceType referenceType) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.object = object;
        this.referenceType = referenceType;
    }

    final String toLabel() {
        return name + " = " + object.referenceType().name() + " (id=" + id + ")";
    }
}
