package com.selvelix.jdebugtool.ui;

final class LabeledFlag {
    private String label;
    private boolean enabled;
    final EntryHolder owner;

    LabeledFlag(EntryHolder entryHolder,String str, boolean selected) {
        this.owner = entryHolder;
        this.label = str;
        this.enabled = selected;
    }

    String getLabel() {
        return label;
    }

    boolean getEnabled() {
        return enabled;
    }
}
