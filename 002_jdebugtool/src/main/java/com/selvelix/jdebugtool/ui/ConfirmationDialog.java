package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

// A check box a choice, with OK and Cancel: the event log's column chooser.
final class ConfirmationDialog extends ModalDialog {
    private final JCheckBox[] boxes;
    private JButton okButton;
    private JButton cancelButton;
    private boolean confirmed;

    ConfirmationDialog(DebugContext context, String title, String[] labels, boolean[] selected) {
        super(context, title, true);
        JPanel choices = new JPanel(new GridLayout(labels.length, 1));
        choices.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        boxes = new JCheckBox[labels.length];
        for (int i = 0; i < labels.length; i++) {
            boxes[i] = new JCheckBox(labels[i], selected[i]);
            boxes[i].setForeground(ColorPalette.blue);
            choices.add(boxes[i]);
        }
        ButtonActionListener11 listener = new ButtonActionListener11(this, null);
        JPanel buttons = new JPanel();
        okButton = addButton(buttons, "OK", listener);
        okButton.setMnemonic('O');
        getRootPane().setDefaultButton(okButton);
        cancelButton = addButton(buttons, "Cancel", listener);
        cancelButton.setMnemonic('C');
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    final boolean isConfirmed() {
        return confirmed;
    }

    final boolean isSelected(int index) {
        return boxes[index].isSelected();
    }

    final void close() {
        closeDialog();
    }

    static JButton getOkButton(ConfirmationDialog dialog) {
        return dialog.okButton;
    }

    static JButton getCancelButton(ConfirmationDialog dialog) {
        return dialog.cancelButton;
    }

    // OK: the choice is taken
    static void confirm(ConfirmationDialog dialog) {
        setConfirmed(dialog, true);
        dialog.close();
    }

    static boolean setConfirmed(ConfirmationDialog dialog, boolean flag) {
        return dialog.confirmed = flag;
    }
}
