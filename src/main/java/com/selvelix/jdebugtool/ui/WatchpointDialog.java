package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The watchpoint dialog: the target stops where a field of the class typed is written or read; the combo box keeps
// the classes typed, and the history whether the last watchpoint was on reading.
final class WatchpointDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private HistoryBuffer history;
    private final JComboBox combo = new JComboBox();
    private final JTextField field = new JTextField(20);
    private JRadioButton writtenRadio;
    private JRadioButton readRadio;
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;

    WatchpointDialog(DebugContext context, DebugSession session, HistoryBuffer history) {
        super(context, "Watchpoint", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.setEditable(true);
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().addActionListener(new PopupToggleListener(this, combo));
        field.addActionListener(new WatchpointFieldEnterListener(this, null));
        RadioButtonListener radios = new RadioButtonListener(this);
        writtenRadio = new JRadioButton("Written", !history.isEnabled());
        readRadio = new JRadioButton("Read", history.isEnabled());
        writtenRadio.addActionListener(radios);
        readRadio.addActionListener(radios);
        ButtonGroup group = new ButtonGroup();
        group.add(writtenRadio);
        group.add(readRadio);
        JPanel form = new JPanel(new GridLayout(3, 2, 5, 5));
        form.add(new JLabel("Class:"));
        form.add(combo);
        form.add(new JLabel("Field:"));
        form.add(field);
        form.add(writtenRadio);
        form.add(readRadio);
        WatchpointDialogButtonListener listener = new WatchpointDialogButtonListener(this, null);
        JPanel buttons = new JPanel();
        okButton = addButton(buttons, "OK", listener);
        cancelButton = addButton(buttons, "Cancel", listener);
        helpButton = addButton(buttons, "Help", listener);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in the combo box or the field does what OK does
    void showPopup() {
        executeCommand(this);
    }

    static void handleOkButton(WatchpointDialog dialog) {
        executeCommand(dialog);
    }

    // Sets the watchpoint; what the engine refuses is said, and the dialog stays.
    static void executeCommand(WatchpointDialog dialog) {
        String className = String.valueOf(dialog.combo.getEditor().getItem()).trim();
        String name = dialog.field.getText().trim();
        if (className.length() == 0 || name.length() == 0) {
            JOptionPane.showMessageDialog(dialog, "Type the class and the field.", dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        Object result = dialog.session.addWatchpoint(className, name, !dialog.history.isEnabled(), true, null);
        if (result instanceof String) {
            JOptionPane.showMessageDialog(dialog, result, dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        dialog.history.addEntry(className);
        dialog.closeDialog();
    }

    void performAction() {
        closeDialog();
    }

    // read: stop where the field is read, else where it is written
    static void setMode(WatchpointDialog dialog, boolean read) {
        dialog.history.setEnabled(read);
    }

    static DebugContext getContext(WatchpointDialog dialog) {
        return dialog.context;
    }

    static JRadioButton getWrittenRadio(WatchpointDialog dialog) {
        return dialog.writtenRadio;
    }

    static JRadioButton getReadRadio(WatchpointDialog dialog) {
        return dialog.readRadio;
    }

    static JButton getOkButton(WatchpointDialog dialog) {
        return dialog.okButton;
    }

    static JButton getCancelButton(WatchpointDialog dialog) {
        return dialog.cancelButton;
    }

    static JButton getHelpButton(WatchpointDialog dialog) {
        return dialog.helpButton;
    }
}
