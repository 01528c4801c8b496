package com.selvelix.jdebugtool.ui;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

// A check box whose state is kept as the host's flag.
final class CheckBoxHost extends JPanel {
    private final JCheckBox checkBox;
    private boolean selected;

    CheckBoxHost(String text) {
        checkBox = new JCheckBox(text);
        checkBox.addActionListener(new CheckBoxListener(this));
        add(checkBox);
    }

    final boolean isSelected() {
        return selected;
    }

    static void updateFromCheckBox(CheckBoxHost host) {
        host.selected = host.checkBox.isSelected();
    }

    static JCheckBox getCheckBox(CheckBoxHost host) {
        return host.checkBox;
    }
}
