/*
 * Holds a start value, an end value and an attribute set for a CodeTextPane. The fields are
 * private and assigned only in the constructor, so the getters always return the constructed
 * values.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.text.AttributeSet;

final class StyledRange {
    final CodeTextPane owner;
    private int start;
    private int end;
    private AttributeSet attributes;

    StyledRange(CodeTextPane owner, int start, int end, AttributeSet attributes) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.attributes = attributes;
    }

    final int getStart() {
        return this.start;
    }

    final int getEnd() {
        return this.end;
    }

    final AttributeSet getAttributes() {
        return this.attributes;
    }
}
