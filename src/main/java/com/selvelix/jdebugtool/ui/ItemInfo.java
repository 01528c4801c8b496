/*
 * Holds one item's data for a WatchTableModel. Title and label are fixed at construction, while
 * detail, path, uri, kind and an enabled flag can be changed afterward through setters.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.VariableInfo;

final class ItemInfo {
    /**
     * The constructor does not set this flag, so every new item starts disabled (false).
     */
    private boolean enabled;
    private String label;
    private String title;
    private String uri;
    private String detail;
    private String path;
    private VariableInfo kind;
    /**
     * The table model that created this item; the field is final, so it is set once and never
     * replaced.
     */
    final WatchTableModel owner;

    ItemInfo(WatchTableModel owner, String title, String label, String detail, String path, String uri, VariableInfo kind) {
        this.owner = owner;
        this.title = title;
        this.label = label;
        this.detail = detail;
        this.path = path;
        this.uri = uri;
        this.kind = kind;
    }

    final String getTitle() {
        return this.title;
    }

    final String getDetail() {
        return this.detail;
    }

    final String getLabel() {
        return this.label;
    }

    final VariableInfo getKind() {
        return this.kind;
    }

    final String getPath() {
        return this.path;
    }

    final String getUri() {
        return this.uri;
    }

    final boolean isEnabled() {
        return this.enabled;
    }

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    final void setPath(String path) {
        this.path = path;
    }

    final void setDetail(String detail) {
        this.detail = detail;
    }

    final void setKind(VariableInfo kind) {
        this.kind = kind;
    }

    final void setUri(String uri) {
        this.uri = uri;
    }
}
