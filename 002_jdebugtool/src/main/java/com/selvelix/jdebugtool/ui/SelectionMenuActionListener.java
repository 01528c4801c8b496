package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SelectionMenuActionListener implements ActionListener {
    final DebugTable owner;

    private SelectionMenuActionListener(DebugTable panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            String command = decodeCopyText();

            if (item == DebugTable.getCommandItem(owner)) {
                DebugTable.getContext(owner).getController().execute(command);
            } else if (item == DebugTable.getRefreshItem(owner)) {
                DebugTable.refreshTable(owner);
            } else if (item == DebugTable.getDisableItem(owner)) {
                DebugTable.setSelectionHex(owner, false);
            } else if (item == DebugTable.getEnableItem(owner)) {
                DebugTable.setSelectionHex(owner, true);
            } else if (item == DebugTable.getCollapseItem(owner)) {
                DebugTable.setExpanded(owner, false);
            } else if (item == DebugTable.getExpandItem(owner)) {
                DebugTable.setExpanded(owner, true);
            } else if (item == DebugTable.getRunItem(owner)) {
                DebugTable.runSelection(owner);
            } else if (item == DebugTable.getClearItem(owner)) {
                DebugTable.clearTable(owner);
            } else if (item == DebugTable.getToggleItem(owner)) {
                DebugTable.toggleSelection(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SelectionMenuActionListener(DebugTable panel, SelectionAccessMarker placeholder) {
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
