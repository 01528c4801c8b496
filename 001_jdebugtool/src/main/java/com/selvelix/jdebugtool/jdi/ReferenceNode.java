package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ReferenceNode
extends PositionInfo {

    private String valueExpression;
    private QueryRequest descriptor;
    private QueryRequest genericDescriptor;
    private List children;
    private ReferenceNode parent;
    private long uniqueId;

    ReferenceNode(int index, String valueExpression, String name, QueryRequest descriptor, QueryRequest genericDescriptor, WatchEntry cache, long uniqueId) {
        super(3, index, name, cache);
        this.valueExpression = valueExpression;
        this.descriptor = descriptor;
        this.genericDescriptor = genericDescriptor;
        this.uniqueId = uniqueId;
    }

    public final List getChildren() {
        return this.children;
    }

    public final String getValueExpression() {
        return this.valueExpression;
    }

    public final QueryRequest getDescriptor() {
        return this.descriptor;
    }

    public final QueryRequest getGenericDescriptor() {
        return this.genericDescriptor;
    }

    public final ReferenceNode getParent() {
        return this.parent;
    }

    public final long getUniqueId() {
        return this.uniqueId;
    }

    final void setChildren(List list) {
        this.children = list;
    }

    final void setParent(ReferenceNode parent) {
        this.parent = parent;
    }
}
