package com.selvelix.jdebugtool.ui;

final class ExceptionBreakpointItem {
    private String label;
    private boolean enabled;
    final ExceptionBreakpointsPanel owner;

    ExceptionBreakpointItem(ExceptionBreakpointsPanel owner,String label, boolean enabled) {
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
