package com.selvelix.jdebugtool.ui;

final class LabeledFlag {
    private String label;
    private boolean enabled;
    final EntryHolder owner;

    LabeledFlag(EntryHolder owner,String label, boolean enabled) {
        this.owner = owner;
        this.label = label;
        this.enabled = enabled;
    }

    String getLabel() {
        return label;
    }

    boolean getEnabled() {
        return enabled;
    }
}
