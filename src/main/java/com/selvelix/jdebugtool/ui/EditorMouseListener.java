package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// The gutter's mouse: a click sets or removes the breakpoint of its line; the popup trigger opens the popup of
// the source file at that line.
final class EditorMouseListener extends MouseAdapter {
    final LineNumberPane owner;

    EditorMouseListener(LineNumberPane owner) {
        this.owner = owner;
    }

    private int lineAt(MouseEvent event) {
        int line = LineNumberPane.lineOf(owner, owner.viewToModel(event.getPoint()));
        return line <= LineNumberPane.getLineCount(owner) ? line : 0;
    }

    public final void mouseClicked(MouseEvent event) {
        try {
            int line = lineAt(event);
            if (line > 0 && event.getButton() == MouseEvent.BUTTON1) {
                LineNumberPane.getOwner(owner).toggleLine(line);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    public final void mousePressed(MouseEvent event) {
        showPopup(event);
    }

    public final void mouseReleased(MouseEvent event) {
        showPopup(event);
    }

    private void showPopup(MouseEvent event) {
        try {
            int line = lineAt(event);
            if (event.isPopupTrigger() && line > 0) {
                EditorHost host = LineNumberPane.getOwner(owner);
                host.goTo(line);
                host.getPopupMenu().show(event.getComponent(), event.getX(), event.getY());
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
