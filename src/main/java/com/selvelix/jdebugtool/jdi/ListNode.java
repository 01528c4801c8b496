/*
 * Represents a node with a label, an array flag and a child list that the package fills in later
 * through setChildren.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ListNode
extends PositionInfo {

    private boolean array;
    private String label;
    private List children;

    ListNode(boolean array, String label, String type, WatchEntry cache) {
        // PositionInfo receives kind 1 for arrays and 2 otherwise, always with an index of -1.
        super(array ? 1 : 2, -1, type, cache);
        this.array = array;
        this.label = label;
    }

    /**
     * Stays null until setChildren has been called.
     */
    public final List getChildren() {
        return this.children;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isArray() {
        return this.array;
    }

    final void setChildren(List children) {
        this.children = children;
    }
}
