package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class ListNode
extends PositionInfo {

    private boolean value;
    private String name2;
    private List pDesc;

    ListNode(boolean array, String string, String string2, WatchEntry cache) {
        super(array ? 1 : 2, -1, string2, cache);
        this.value = array;
        this.name2 = string;
    }

    public final List getChildren() {
        return this.pDesc;
    }

    public final String getName2() {
        return this.name2;
    }

    public final boolean isArray() {
        return this.value;
    }

    final void setChildren(List list) {
        this.pDesc = list;
    }
}
