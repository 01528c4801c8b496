package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocalsMenuListener implements ActionListener {

   final DebugTable owner;

   private static String command;
   static {
      command = decode("\u0055\u0001\"\\\u0065\u004a"); // "locals"
   }

   // Reverses the XOR obfuscation applied to the string constant.
   private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         final int key;

         switch (i % 5) {
            case 0:
               key = 57;
               break;
            case 1:
               key = 110;
               break;
            case 2:
               key = 65;
               break;
            case 3:
               key = 61;
               break;
            default:
               key = 9;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   private LocalsMenuListener(final DebugTable host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         final JMenuItem menuItem = (JMenuItem) event.getSource();

         if (menuItem == DebugTable.getCommandItem(this.owner)) {
            DebugTable.getContext(this.owner).getController().execute(command);
         } else if (menuItem == DebugTable.getRefreshItem(this.owner)) {
            DebugTable.refreshTable(this.owner);
         } else if (menuItem == DebugTable.getCollapseItem(this.owner)) {
            DebugTable.setExpanded(this.owner, false);
         } else if (menuItem == DebugTable.getExpandItem(this.owner)) {
            DebugTable.setExpanded(this.owner, true);
         } else if (menuItem == DebugTable.getDisableItem(this.owner)) {
            DebugTable.setSelectionHex(this.owner, false);
         } else if (menuItem == DebugTable.getEnableItem(this.owner)) {
            DebugTable.setSelectionHex(this.owner, true);
         } else if (menuItem == DebugTable.getRunItem(this.owner)) {
            DebugTable.runSelection(this.owner);
         } else if (menuItem == DebugTable.getToggleItem(this.owner)) {
            DebugTable.toggleSelection(this.owner);
         } else if (menuItem == DebugTable.getClearItem(this.owner)) {
            DebugTable.clearTable(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   LocalsMenuListener(final DebugTable host, final EmptyMarker arg) {
      this(host);
   }
}
