/*
 * One listener serves the source-path panel's buttons. It finds the button that fired by comparing
 * the event source against each of the owner's buttons by identity, then runs the matching owner
 * action: apply, add, remove, move up, move down or reset. The help button instead runs the
 * command string on the application's controller. That string is built once, when the class is
 * loaded. A source that matches no button does nothing.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarActionListener implements ActionListener {
    final SourcePathPanel owner;

    private ToolbarActionListener(SourcePathPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            // The cast expects every source to be a JButton; any other source throws
            // ClassCastException, which the catch below reports.
            JButton source = (JButton)event.getSource();
            if (source == SourcePathPanel.getApplyButton(this.owner)) {
                this.owner.apply();
            } else if (source == SourcePathPanel.getAddButton(this.owner)) {
                SourcePathPanel.add(this.owner);
            } else if (source == SourcePathPanel.getRemoveButton(this.owner)) {
                SourcePathPanel.remove(this.owner);
            } else if (source == SourcePathPanel.getHelpButton(this.owner)) {
                SourcePathPanel.getApplication(this.owner).getController().execute(command);
            } else if (source == SourcePathPanel.getUpButton(this.owner)) {
                SourcePathPanel.moveUp(this.owner);
            } else if (source == SourcePathPanel.getDownButton(this.owner)) {
                SourcePathPanel.moveDown(this.owner);
            } else if (source == SourcePathPanel.getResetButton(this.owner)) {
                SourcePathPanel.reset(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    ToolbarActionListener(SourcePathPanel owner, EmptyMarker placeholder) {
        this(owner);
    }

    /**
     * Built once by the static block below and shared by all instances.
     */
    private static String command;
    static {
        char[] chars = "\u007c\u0049\u005b\u0052\u0035\u006a\u0056\u004f\u0054\u003e".toCharArray(); // "sourcepath"
        // Each character is XORed with one of five constants, chosen by its index modulo 5.
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 15;
                    break;
                case 1:
                    chars[i] ^= 38;
                    break;
                case 2:
                    chars[i] ^= 46;
                    break;
                case 3:
                    chars[i] ^= 32;
                    break;
                default:
                    chars[i] ^= 86;
                    break;
            }
        }
        // The decoded characters become an interned string that the help branch passes to the
        // controller.
        command = new String(chars).intern();
    }
}
