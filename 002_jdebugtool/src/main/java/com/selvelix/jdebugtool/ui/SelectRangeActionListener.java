package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectRangeActionListener implements ActionListener {
    private int start;
    private int end;
    final CodeTextPane owner;


    SelectRangeActionListener(CodeTextPane codeTextPane, int n, int n2) {
        this.owner = codeTextPane;
        this.start = n;
        this.end = n2;
    }

    public final void actionPerformed(ActionEvent e) {
        this.owner.requestFocus();
        try {
            CodeTextPane.ensureVisibleAt(this.owner, this.start);
            this.owner.setCaretPosition(this.start);
            this.owner.moveCaretPosition(this.end);
        }
        catch (IllegalArgumentException e2) {
            // positions outside the document are ignored
        }
    }
}
