/*
 * Picks the combo box entry to select for a typed character by comparing it, ignoring case, with
 * each entry's first character. Escape or no match gives -1, and any failure is passed to
 * ErrorReporter and also gives -1.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

final class ComboKeySelectionManager implements JComboBox.KeySelectionManager {
   private JComboBox.KeySelectionManager defaultManager;
   final ObjectInspectorPanel panel;

   ComboKeySelectionManager(ObjectInspectorPanel panel) {
      this.panel = panel;
      this.defaultManager = ObjectInspectorPanel.getComboBox(panel).getKeySelectionManager();
   }

   public int selectionForKey(char key, ComboBoxModel model) {
      try {
         // Escape is character code 27, so pressing it returns -1 instead of searching.
         if(key == KeyEvent.VK_ESCAPE) {
            return -1;
         } else {
            char lowerKey = Character.toLowerCase(key);
            int size = model.getSize();

            for(int i = 0; i < size; ++i) {
               // Returns the first match, so with entries "alpha" and "Apple", typing 'A' gives
               // index 0. A non-String or empty entry throws, which the catch below handles.
               if(Character.toLowerCase(((String)model.getElementAt(i)).charAt(0)) == lowerKey) {
                  return i;
               }
            }

            return -1;
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
         return -1;
      }
   }
}
