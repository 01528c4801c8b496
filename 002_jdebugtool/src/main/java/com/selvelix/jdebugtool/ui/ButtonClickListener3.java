/*
 * Handles clicks from the owning column chooser dialog: the OK button marks the dialog confirmed
 * and closes it, Cancel only closes it, and any other source is ignored.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonClickListener3 implements ActionListener {
    final ColumnChooserDialog owner;


    private ButtonClickListener3(ColumnChooserDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            // Buttons are matched by identity, and the confirmed flag is set before close() runs.
            if (button == ColumnChooserDialog.getOkButton(this.owner)) {
                ColumnChooserDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (button == ColumnChooserDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        }
        catch (Throwable throwable) {
            // Any failure goes to the error reporter instead of leaving the listener, including a
            // ClassCastException from a source that is not a JButton.
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ ButtonClickListener3(ColumnChooserDialog owner, LogColumnChooserButtonAccess access) {
        this(owner);
    }
}
