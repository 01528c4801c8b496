package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocalsMenuListener implements ActionListener {

   final LocalsPanel owner;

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

   private LocalsMenuListener(final LocalsPanel host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         final JMenuItem menuItem = (JMenuItem) event.getSource();

         if (menuItem == LocalsPanel.getCommandItem(this.owner)) {
            LocalsPanel.getContext(this.owner).getController().execute(command);
         } else if (menuItem == LocalsPanel.getRefreshItem(this.owner)) {
            LocalsPanel.refreshTable(this.owner);
         } else if (menuItem == LocalsPanel.getCollapseItem(this.owner)) {
            LocalsPanel.setExpanded(this.owner, false);
         } else if (menuItem == LocalsPanel.getExpandItem(this.owner)) {
            LocalsPanel.setExpanded(this.owner, true);
         } else if (menuItem == LocalsPanel.getDisableItem(this.owner)) {
            LocalsPanel.setSelectionHex(this.owner, false);
         } else if (menuItem == LocalsPanel.getEnableItem(this.owner)) {
            LocalsPanel.setSelectionHex(this.owner, true);
         } else if (menuItem == LocalsPanel.getRunItem(this.owner)) {
            LocalsPanel.runSelection(this.owner);
         } else if (menuItem == LocalsPanel.getToggleItem(this.owner)) {
            LocalsPanel.toggleSelection(this.owner);
         } else if (menuItem == LocalsPanel.getClearItem(this.owner)) {
            LocalsPanel.clearTable(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   LocalsMenuListener(final LocalsPanel host, final EmptyMarker arg) {
      this(host);
   }
}
