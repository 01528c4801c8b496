package com.selvelix.jdebugtool.ui;

// A row of the threads table: the thread's id, name, group path, status and its entry/exit tracing.
final class ThreadRow {
    final ThreadTableModel model;
    private String name;
    private String owner;
    private int ownerStart;
    private Integer status;
    private String idText;
    private long id;
    private boolean checked;
    private boolean marked;

    // ownerStart: the position of the last dot of the group path (TextUtils.convert), before its innermost group
    ThreadRow(ThreadTableModel model, String name, String owner, int ownerStart, Integer status, String idText, long id) {
        this.model = model;
        this.name = name;
        this.owner = owner;
        this.ownerStart = ownerStart;
        this.status = status;
        this.idText = idText;
        this.id = id;
    }

    final long getId() {
        return id;
    }

    final String getIdText() {
        return idText;
    }

    final String getName() {
        return name;
    }

    final void setName(String name) {
        this.name = name;
    }

    // the whole group path
    final String getOwner() {
        return owner;
    }

    // the innermost group, as the table shows it
    final String getOwnerValue() {
        return owner.substring(ownerStart + 1);
    }

    final Integer getStatus() {
        return status;
    }

    final void setStatus(Integer status) {
        this.status = status;
    }

    final boolean isChecked() {
        return checked;
    }

    final void setChecked(boolean checked) {
        this.checked = checked;
    }

    final boolean isMarked() {
        return marked;
    }

    final void setMarked(boolean marked) {
        this.marked = marked;
    }
}
