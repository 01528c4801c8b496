/*
 * Picks the combo box item whose first character matches a typed key, ignoring case, for
 * ObjectInspectorPanel's combo box.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

final class KeyNavigationManager implements JComboBox.KeySelectionManager {

    private JComboBox.KeySelectionManager delegate;
    final ObjectInspectorPanel owner;

    KeyNavigationManager(ObjectInspectorPanel owner) {
        super();
        this.owner = owner;
        delegate = ObjectInspectorPanel.getComboBox(owner).getKeySelectionManager();
    }

    public final int selectionForKey(char ch, ComboBoxModel model) {
        try {
            if (ch == KeyEvent.VK_ESCAPE) {
                return -1;
            }
            char search = Character.toLowerCase(ch);
            int len = model.getSize();
            // The scan always starts at 0, so for items alpha, Beta, bravo, typing b gives 1 every
            // time, never 2; Escape, no match or any exception yields -1, which leaves the
            // selection unchanged.
            for (int index = 0; index < len; index = index + 1) {
                String item = (String)model.getElementAt(index);
                if (Character.toLowerCase(item.charAt(0)) == search) {
                    return index;
                }
            }
            return -1;
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return -1;
        }
    }

}
