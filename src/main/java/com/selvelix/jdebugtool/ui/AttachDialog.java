package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The Attach dialog: attaches to the target VM listening at the host:port typed; the combo box keeps the addresses
// attached to, Clear forgets them.
final class AttachDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private RecentStringList history;
    private final JComboBox combo = new JComboBox();
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;

    AttachDialog(DebugContext context, DebugSession session, RecentStringList history) {
        super(context, "Attach", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().addActionListener(new AttachComboEnterListener(this, combo));
        JPanel top = comboRow("Host and port:", combo);
        AttachDialogButtonListener listener = new AttachDialogButtonListener(this, null);
        JPanel buttons = new JPanel();
        okButton = addButton(buttons, "OK", listener);
        cancelButton = addButton(buttons, "Cancel", listener);
        JButton clear = new JButton("Clear");
        clear.addActionListener(new AttachDialogClearListener(this, null));
        buttons.add(clear);
        helpButton = addButton(buttons, "Help", listener);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in the combo box attaches, as OK does
    void applyOnEnter() throws Exception {
        apply(this);
    }

    // Attaches; what is not host:port is said and the dialog stays.
    static void apply(AttachDialog dialog) throws Exception {
        String address = String.valueOf(dialog.combo.getEditor().getItem()).trim();
        int colon = address.lastIndexOf(':');
        int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            port = -1;
        }
        if (colon <= 0 || port <= 0) {
            JOptionPane.showMessageDialog(dialog, "Give the address as host:port.", dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        dialog.history.addEntry(address);
        dialog.closeDialog();
        dialog.session.attach(address.substring(0, colon).trim(), port);
    }

    void cancel() {
        closeDialog();
    }

    // forgets the addresses kept
    static void clear(AttachDialog dialog) {
        dialog.history.clear();
        dialog.combo.setModel(new DefaultComboBoxModel());
    }

    static DebugContext getContext(AttachDialog dialog) {
        return dialog.context;
    }

    static JButton getOkButton(AttachDialog dialog) {
        return dialog.okButton;
    }

    static JButton getCancelButton(AttachDialog dialog) {
        return dialog.cancelButton;
    }

    static JButton getHelpButton(AttachDialog dialog) {
        return dialog.helpButton;
    }
}
