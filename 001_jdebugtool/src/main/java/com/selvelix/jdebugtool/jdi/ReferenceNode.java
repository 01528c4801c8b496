package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ReferenceNode
extends PositionInfo {

    private String PARENT_IMPLEMENTATION;
    private QueryRequest pDesc;
    private QueryRequest genericRef;
    private List regList;
    private ReferenceNode label;
    private long callback;

    ReferenceNode(int n, String string, String string2, QueryRequest callbackData, QueryRequest callbackData2, WatchEntry cache, long l) {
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

    public final QueryRequest getDescriptor() {
        return this.pDesc;
    }

    public final QueryRequest getGenericDescriptor() {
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
