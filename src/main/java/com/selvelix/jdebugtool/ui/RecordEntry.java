/*
 * Holds one row's data for VariableTableModel. Name, type and value are set only by the
 * constructor and have no setters. Detail, active and timestamp can be changed later. Position and
 * depth are not constructor arguments and stay 0 until setCurrentIndex and setOriginalIndex are
 * called. The accessor names do not match the fields they return: getExpression returns name,
 * getClassType returns value, getContextId returns timestamp, getOriginalIndex returns depth and
 * isChanged returns active, so go by the field.
 */
package com.selvelix.jdebugtool.ui;

/**
 * 变量表中的一条记录：名称、类型、值、附加说明以及位置、深度、时间和启用状态。
 */
final class RecordEntry {
    RecordEntry(final VariableTableModel parent, final String name, final String type,
        final String value, final String detail, final boolean active, final long timestamp) {
        this.owner = parent;
        this.name = name;
        this.type = type;
        this.value = value;
        this.detail = detail;
        this.active = active;
        this.timestamp = timestamp;
    }

    //条目在列表中的下标
    final int getCurrentIndex() {
        return position;
    }

    //类型描述
    final String getType() {
        return type;
    }

    //变量名称
    final String getExpression() {
        return name;
    }

    //记录时间
    final long getContextId() {
        return timestamp;
    }

    //缩进深度
    final int getOriginalIndex() {
        return depth;
    }

    //变量值展示
    final String getClassType() {
        return value;
    }

    final String getResult() {
        return detail;
    }

    //是否启用展示
    final boolean isChanged() {
        return active;
    }

    final void setChanged(final boolean active) {
        this.active = active;
    }

    final void setCurrentIndex(final int index) {
        this.position = index;
    }

    final void setContextId(final long timestamp) {
        this.timestamp = timestamp;
    }

    final void setOriginalIndex(final int level) {
        this.depth = level;
    }

    final void setResult(final String text) {
        this.detail = text;
    }

    private final VariableTableModel owner;

    private boolean active;
    private int position;
    private int depth;

    private String name;
    private String type;

    private long timestamp;

    //展示值/补充描述
    private String value;
    private String detail;
}
