package com.selvelix.jdebugtool.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The main window's Tools menu: the evaluate window and its help.
final class ToolMenu extends JMenu {
    private final DebugContext context;
    private final DebugSession session;
    private final JMenuItem actionItem;
    private final JMenuItem helpItem;
    private EvaluateDialog evaluate;

    ToolMenu(DebugContext context, DebugSession session) {
        super("Tools");
        this.context = context;
        this.session = session;
        ToolsMenuListener listener = new ToolsMenuListener(this, null);
        actionItem = Util.addItem(this, "Evaluate...", listener);
        helpItem = Util.addItem(this, "Help on Evaluate", listener);
    }

    // opens the evaluate window, made once
    final void performAction() {
        if (evaluate == null) {
            evaluate = new EvaluateDialog(context, session);
        }
        evaluate.showCentered();
    }

    static JMenuItem getActionItem(ToolMenu menu) {
        return menu.actionItem;
    }

    static JMenuItem getHelpItem(ToolMenu menu) {
        return menu.helpItem;
    }

    static DebugContext getContext(ToolMenu menu) {
        return menu.context;
    }
}
