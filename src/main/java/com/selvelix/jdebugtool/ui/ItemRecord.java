package com.selvelix.jdebugtool.ui;

// A row of ItemTableModel, read by ItemComparator; nothing in either part creates one.
final class ItemRecord {
    private String indexText, name, path, description, type;
    private long size;
    private boolean flagged, hidden;

    final String getIndexText() { return indexText; }
    final long getSize() { return size; }
    final String getName() { return name; }
    final String getPath() { return path; }
    final String getDescription() { return description; }
    final String getType() { return type; }
    final boolean isFlagged() { return flagged; }
    final boolean isHidden() { return hidden; }
}
