package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class InspectorTabMenuListener implements ActionListener {

   final TabbedWindow owner;

   private static String command;
   static {
      command = decode("\u005f\u0072\u0078\u0026\u0051\u0055\u0068\u0064\u0024"); // "inspector"
   }

   // Reverses the XOR obfuscation applied to the string constant.
   private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         final int key;

         switch (i % 5) {
            case 0:
               key = 54;
               break;
            case 1:
               key = 28;
               break;
            case 2:
               key = 11;
               break;
            case 3:
               key = 86;
               break;
            default:
               key = 52;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   private InspectorTabMenuListener(final TabbedWindow host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JMenuItem menuItem = (JMenuItem) event.getSource();

         if (menuItem == TabbedWindow.getCloseTabItem(this.owner)) {
            this.owner.closeCurrentTab();
         } else if (menuItem == TabbedWindow.getCloseOtherTabsItem(this.owner)) {
            this.owner.closeOthers();
         } else if (menuItem == TabbedWindow.getCloseAllTabsItem(this.owner)) {
            this.owner.closeAllTabs();
         } else if (menuItem == TabbedWindow.getHelpItem(this.owner)) {
            TabbedWindow.getOwner(this.owner).getController().execute(command);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   InspectorTabMenuListener(final TabbedWindow host, final EmptyMarker arg) {
      this(host);
   }
}
