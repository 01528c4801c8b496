package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SelectionMenuActionListener implements ActionListener {
    final LocalsPanel owner;

    private SelectionMenuActionListener(LocalsPanel panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            String command = decodeCopyText();

            if (item == LocalsPanel.getCommandItem(owner)) {
                LocalsPanel.getContext(owner).getController().execute(command);
            } else if (item == LocalsPanel.getRefreshItem(owner)) {
                LocalsPanel.refreshTable(owner);
            } else if (item == LocalsPanel.getDisableItem(owner)) {
                LocalsPanel.setSelectionHex(owner, false);
            } else if (item == LocalsPanel.getEnableItem(owner)) {
                LocalsPanel.setSelectionHex(owner, true);
            } else if (item == LocalsPanel.getCollapseItem(owner)) {
                LocalsPanel.setExpanded(owner, false);
            } else if (item == LocalsPanel.getExpandItem(owner)) {
                LocalsPanel.setExpanded(owner, true);
            } else if (item == LocalsPanel.getRunItem(owner)) {
                LocalsPanel.runSelection(owner);
            } else if (item == LocalsPanel.getClearItem(owner)) {
                LocalsPanel.clearTable(owner);
            } else if (item == LocalsPanel.getToggleItem(owner)) {
                LocalsPanel.toggleSelection(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SelectionMenuActionListener(LocalsPanel panel, SelectionAccessMarker placeholder) {
        this(panel);
    }

    // Decodes the XOR-masked text handed to the clipboard
    private static String decodeCopyText() {
        char[] chars = "\u0005\u007a\u0067\u0042\u007f\u001a".toCharArray(); // "locals"
        for (int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= (i % 5 == 0) ? 0x69 :
                        (i % 5 == 1) ? 0x15 :
                        (i % 5 == 2) ? 0x04 :
                        (i % 5 == 3) ? 0x23 : 0x13;
        return new String(chars).intern();
    }
}
