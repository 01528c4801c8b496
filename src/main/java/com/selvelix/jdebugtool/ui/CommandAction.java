/*
 * Swing action that, when fired, runs its fixed command string through the controller from the
 * debug context and reports any thrown error rather than letting it escape.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CommandAction extends AbstractAction {
    private DebugContext context;
    private String command;

    private CommandAction(DebugContext context, String command) {
        this.context = context;
        this.command = command;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        try {
            // The controller is looked up from the context on every firing rather than being
            // stored.
            this.context.getController().execute(this.command);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    /**
     * The tag argument is ignored; construction delegates to the private constructor.
     */
    CommandAction(DebugContext context, String command, CommandActionAccess tag) {
        this(context, command);
    }
}
