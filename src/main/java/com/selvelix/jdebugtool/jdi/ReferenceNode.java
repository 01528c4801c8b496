/*
 * Represents a value node with an expression, a plain and a generic SourceLocation, and a unique
 * id, all fixed at construction. Children and parent are attached later through package-private
 * setters, so both read as null until set. The parent link lets code walk from a node upward.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ReferenceNode
extends PositionInfo {

    private String valueExpression;
    private SourceLocation descriptor;
    private SourceLocation genericDescriptor;
    private List children;
    private ReferenceNode parent;
    private long uniqueId;

    ReferenceNode(int index, String valueExpression, String name, SourceLocation descriptor, SourceLocation genericDescriptor, WatchEntry cache, long uniqueId) {
        // PositionInfo receives kind 3 here, next to the 1 and 2 that ListNode uses, together with
        // the caller's index.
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

    public final SourceLocation getDescriptor() {
        return this.descriptor;
    }

    public final SourceLocation getGenericDescriptor() {
        return this.genericDescriptor;
    }

    /**
     * Null for a node whose parent was never set, such as a top-level node.
     */
    public final ReferenceNode getParent() {
        return this.parent;
    }

    public final long getUniqueId() {
        return this.uniqueId;
    }

    final void setChildren(List children) {
        this.children = children;
    }

    final void setParent(ReferenceNode parent) {
        this.parent = parent;
    }
}
