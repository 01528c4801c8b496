/*
 * Selects a fixed character range in a code text pane on an action: focus first, then scroll the
 * start into view.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectRangeActionListener implements ActionListener {
    private int start;
    private int end;
    final CodeTextPane owner;


    SelectRangeActionListener(CodeTextPane owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.requestFocus();
        try {
            CodeTextPane.ensureVisibleAt(this.owner, this.start);
            // Setting the caret before moving it makes start the anchor, so the selection spans
            // start to end.
            this.owner.setCaretPosition(this.start);
            this.owner.moveCaretPosition(this.end);
        }
        catch (IllegalArgumentException ignored) {
            // positions outside the document are ignored
        }
    }
}
