package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ReferenceNode
extends NodeBase {

    private String PARENT_IMPLEMENTATION;
    private AddRequest pDesc;
    private AddRequest genericRef;
    private List regList;
    private ReferenceNode label;
    private long callback;

    ReferenceNode(int n, String string, String string2, AddRequest callbackData, AddRequest callbackData2, ObjectCache cache, long l) {
        super(3, n, string2, cache);
        this.PARENT_IMPLEMENTATION = string;
        this.pDesc = callbackData;
        this.genericRef = callbackData2;
        this.callback = l;
    }

    public final List getChildren() {
        return this.regList;
    }

    public final String getName3() {
        return this.PARENT_IMPLEMENTATION;
    }

    public final AddRequest getDescriptor() {
        return this.pDesc;
    }

    public final AddRequest getGenericDescriptor() {
        return this.genericRef;
    }

    public final ReferenceNode getParent() {
        return this.label;
    }

    public final long getUniqueId() {
        return this.callback;
    }

    final void setChildren(List list) {
        this.regList = list;
    }

    final void setParent(ReferenceNode referenceNode) {
        this.label = referenceNode;
    }
}
