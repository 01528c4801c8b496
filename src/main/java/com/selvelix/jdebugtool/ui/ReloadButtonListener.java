/*
 * Handles the source view panel's reload button: each click calls the panel's reloader with true
 * and -1, and any throwable is reported.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadButtonListener implements ActionListener {
    final SourceViewPanel owner;

    private ReloadButtonListener(SourceViewPanel panel) {
        this.owner = panel;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        try {
            // The reloader is fetched from the panel on each click rather than kept in a field.
            SourceViewPanel.getReloader(this.owner).reload(true, -1);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    /**
     * The tag argument is unused; this constructor only forwards to the private one.
     */
    ReloadButtonListener(SourceViewPanel panel, SourceViewAccess tag) {
        this(panel);
    }
}
