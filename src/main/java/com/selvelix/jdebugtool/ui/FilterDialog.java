package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JCheckBox;

// The location list's column chooser: a check box a column, OK and Cancel.
final class FilterDialog extends ModalDialog {
    private final JCheckBox[] boxes = new JCheckBox[4];
    private JButton okButton;
    private JButton cancelButton;
    private boolean confirmed;

    FilterDialog(DebugContext context) {
        super(context, "Columns", true);
        String[] names = {"#", "Class", "Method", "Location"};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new JCheckBox(names[i]);
        }
        JButton[] okCancel = layOutChoices(boxes, new FilterDialogListener(this, null));
        okButton = okCancel[0];
        cancelButton = okCancel[1];
        setLocationRelativeTo(context);
    }

    // the columns in the table's order: number, class, method, location
    final void setOptions(boolean number, boolean className, boolean method, boolean location) {
        boxes[0].setSelected(number);
        boxes[1].setSelected(className);
        boxes[2].setSelected(method);
        boxes[3].setSelected(location);
    }

    final boolean isAccepted() {
        return confirmed;
    }

    final boolean isNumberColumnShown() {
        return boxes[0].isSelected();
    }

    final boolean isClassColumnShown() {
        return boxes[1].isSelected();
    }

    final boolean isMethodColumnShown() {
        return boxes[2].isSelected();
    }

    final boolean isLocationColumnShown() {
        return boxes[3].isSelected();
    }

    final void close() {
        closeDialog();
    }

    static JButton okButton(FilterDialog dialog) {
        return dialog.okButton;
    }

    static JButton cancelButton(FilterDialog dialog) {
        return dialog.cancelButton;
    }

    static boolean setConfirmed(FilterDialog dialog, boolean confirmed) {
        return dialog.confirmed = confirmed;
    }
}
