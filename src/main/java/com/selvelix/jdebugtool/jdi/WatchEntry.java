/*
 * Holds one watch: its expression, a label, a kind code and a long offset fixed at construction,
 * plus enabled and pinned flags that start false and change only through their setters.
 */
package com.selvelix.jdebugtool.jdi;

/**
 * Utility class to store information about a watch entry.
 */
public final class WatchEntry {
    private int kind;
    private long offset;
    private String label;
    private boolean enabled;
    private String expression;
    private boolean pinned;

    WatchEntry(String expression, String signature, int kind, long offset) {
        this.expression = expression;
        // The label is taken from the signature argument.
        this.label = signature;
        this.kind = kind;
        this.offset = offset;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isPinned() {
        return pinned;
    }

    public final String getLabel() {
        return label;
    }

    public final String getExpression() {
        return expression;
    }

    public final int getKind() {
        return kind;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
