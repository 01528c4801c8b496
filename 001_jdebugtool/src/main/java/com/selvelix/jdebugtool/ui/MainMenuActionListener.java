package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MainMenuActionListener implements ActionListener {

   final MainMenu owner;

   private static String command;
   static {
      command = decode("");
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

   private MainMenuActionListener(final MainMenu host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         final JMenuItem menuItem = (JMenuItem) event.getSource();

         if (menuItem == MainMenu.getHelpItem(this.owner)) {
            final PreferenceListener pl = MainMenu.getMainWindow(this.owner).getPreferenceListener();

            pl.open(command);
         } else if (menuItem == MainMenu.getRefreshItem(this.owner)) {
            MainMenu.getContentPanel(this.owner).refresh();
         } else if (menuItem == MainMenu.getCollapseAllItem(this.owner)) {
            MainMenu.expandAll(this.owner, false);
         } else if (menuItem == MainMenu.getExpandAllItem(this.owner)) {
            MainMenu.expandAll(this.owner, true);
         } else if (menuItem == MainMenu.getDisableAllItem(this.owner)) {
            MainMenu.enableAll(this.owner, false);
         } else if (menuItem == MainMenu.getEnableAllItem(this.owner)) {
            MainMenu.enableAll(this.owner, true);
         } else if (menuItem == MainMenu.getCopyItem(this.owner)) {
            MainMenu.copy(this.owner);
         } else if (menuItem == MainMenu.getSaveItem(this.owner)) {
            MainMenu.save(this.owner);
         } else if (menuItem == MainMenu.getPrintItem(this.owner)) {
            MainMenu.print(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   MainMenuActionListener(final MainMenu host, final EmptyMarker arg) {
      this(host);
   }
}
