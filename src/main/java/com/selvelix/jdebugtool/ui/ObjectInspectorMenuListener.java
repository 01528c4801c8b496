package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ObjectInspectorMenuListener implements ActionListener {
    final ObjectInspectorPanel owner;

    private ObjectInspectorMenuListener(ObjectInspectorPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem source = (JMenuItem)event.getSource();
            if (source == ObjectInspectorPanel.getOpenItem(this.owner)) {
                ObjectInspectorPanel.openSelection(this.owner);
            } else if (source == ObjectInspectorPanel.getHelpItem(this.owner)) {
                ObjectInspectorPanel.getApplication(this.owner).getController().execute(command);
            } else if (source == ObjectInspectorPanel.getUncheckItem(this.owner)) {
                ObjectInspectorPanel.setAllChecked(this.owner, false);
            } else if (source == ObjectInspectorPanel.getCheckItem(this.owner)) {
                ObjectInspectorPanel.setAllChecked(this.owner, true);
            } else if (source == ObjectInspectorPanel.getRefreshItem(this.owner)) {
                ObjectInspectorPanel.refresh(this.owner);
            } else if (source == ObjectInspectorPanel.getCopyItem(this.owner)) {
                ObjectInspectorPanel.copySelection(this.owner);
            } else if (source == ObjectInspectorPanel.getClearItem(this.owner)) {
                ObjectInspectorPanel.clear(this.owner);
            } else if (source == ObjectInspectorPanel.getRemoveItem(this.owner)) {
                ObjectInspectorPanel.removeSelection(this.owner);
            } else if (source == ObjectInspectorPanel.getDetailsItem(this.owner)) {
                ObjectInspectorPanel.showDetails(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    ObjectInspectorMenuListener(ObjectInspectorPanel owner, InspectorListenerAccess marker) {
        this(owner);
    }

    private static String command;
    static {
        char[] chars = "\u006e\u007c\u002c\u0062\u0055\u0064\u0066\u0030\u0060".toCharArray(); // "inspector"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 7;
                    break;
                case 1:
                    chars[i] ^= 18;
                    break;
                case 2:
                    chars[i] ^= 95;
                    break;
                case 3:
                    chars[i] ^= 18;
                    break;
                default:
                    chars[i] ^= 48;
                    break;
            }
        }
        command = new String(chars).intern();
    }
}
