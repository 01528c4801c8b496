package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JCheckBox;

// A check box a choice, with OK and Cancel: the event log's column chooser.
final class ColumnChooserDialog extends ModalDialog {
    private final JCheckBox[] boxes;
    private JButton okButton;
    private JButton cancelButton;
    private boolean confirmed;

    ColumnChooserDialog(DebugContext context, String title, String[] labels, boolean[] selected) {
        super(context, title, true);
        boxes = new JCheckBox[labels.length];
        for (int i = 0; i < labels.length; i++) {
            boxes[i] = new JCheckBox(labels[i], selected[i]);
        }
        JButton[] okCancel = layOutChoices(boxes, new ColumnChooserButtonListener(this, null));
        okButton = okCancel[0];
        cancelButton = okCancel[1];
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

    static JButton getOkButton(ColumnChooserDialog dialog) {
        return dialog.okButton;
    }

    static JButton getCancelButton(ColumnChooserDialog dialog) {
        return dialog.cancelButton;
    }

    // OK: the choice is taken
    static void confirm(ColumnChooserDialog dialog) {
        setConfirmed(dialog, true);
        dialog.close();
    }

    static boolean setConfirmed(ColumnChooserDialog dialog, boolean flag) {
        return dialog.confirmed = flag;
    }
}
