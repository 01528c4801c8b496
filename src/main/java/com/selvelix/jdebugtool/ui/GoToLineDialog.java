package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

// The go-to-line dialog of the source view: its combo box keeps the lines gone to (GoToLineItem items, their text built
// with the one shared builder), the latest first.
final class GoToLineDialog extends ModalDialog {
    private SourceViewPanel source;
    private final StringBuilder builder = new StringBuilder();
    private final JComboBox combo = new JComboBox();

    GoToLineDialog(DebugContext context, SourceViewPanel source) {
        super(context, "Go to Line", true);
        this.source = source;
        combo.setEditable(true);
        combo.getEditor().addActionListener(new GoToLineComboEnterListener(this, combo));
        JPanel top = new JPanel(new BorderLayout(5, 5));
        top.add(new JLabel("Line:"), BorderLayout.WEST);
        top.add(combo, BorderLayout.CENTER);
        JButton go = new JButton("Go");
        go.addActionListener(new ReloadListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(go);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in the combo box goes, as the button does
    void commitSelection() {
        reload(this);
    }

    // Shows the line typed in the file shown and keeps it first in the combo box; what is not a line is said.
    static void reload(GoToLineDialog dialog) {
        EditorHost host = SourceViewPanel.getTarget(dialog.source);
        GoToLineItem item;
        try {
            item = new GoToLineItem(dialog, Integer.parseInt(String.valueOf(dialog.combo.getEditor().getItem()).trim()));
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(dialog, "Type the number of a line.", dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        dialog.combo.removeItem(item);
        dialog.combo.insertItemAt(item, 0);
        if (dialog.combo.getItemCount() > 10) {
            dialog.combo.removeItemAt(10);
        }
        dialog.combo.setSelectedIndex(0);
        if (host != null) {
            host.goTo(item.getValue());
        }
        dialog.closeDialog();
    }

    static StringBuilder getBuilder(GoToLineDialog dialog) {
        return dialog.builder;
    }
}
