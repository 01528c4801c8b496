package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SelectionMenuActionListener implements ActionListener {
    final SelectionPanel owner;

    private SelectionMenuActionListener(SelectionPanel panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            String command = decodeCopyText();

            if (item == owner.getCopyItem()) {
                owner.getPanel().getClipboard().copy(command);
            } else if (item == owner.getRefreshItem()) {
                owner.getDataModel().refresh();
            } else if (item == owner.getFirstOptionOffItem()) {
                owner.setFirstOption(false);
            } else if (item == owner.getFirstOptionOnItem()) {
                owner.setFirstOption(true);
            } else if (item == owner.getSecondOptionOffItem()) {
                owner.setSecondOption(false);
            } else if (item == owner.getSecondOptionOnItem()) {
                owner.setSecondOption(true);
            } else if (item == owner.getSelectAllItem()) {
                owner.selectAll();
            } else if (item == owner.getClearSelectionItem()) {
                owner.clearSelection();
            } else if (item == owner.getToggleItem()) {
                owner.toggleOption();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SelectionMenuActionListener(SelectionPanel panel, SelectionAccessMarker placeholder) {
        this(panel);
    }

    // Decodes the XOR-masked text handed to the clipboard
    private static String decodeCopyText() {
        char[] chars = "".toCharArray();
        for (int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= (i % 5 == 0) ? 0x69 :
                        (i % 5 == 1) ? 0x15 :
                        (i % 5 == 2) ? 0x04 :
                        (i % 5 == 3) ? 0x23 : 0x13;
        return new String(chars).intern();
    }
}
