package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CommandAction extends AbstractAction {
    private DebugContext owner;
    private String command;

    private CommandAction(DebugContext debugContext, String str) {
        this.owner = debugContext;
        this.command = str;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        try {
            this.owner.getController().execute(this.command);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    CommandAction(DebugContext debugContext, String str, CommandActionAccess tag) {
        this(debugContext, str);
    }
}
