package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class PopupHostMenuListener implements ActionListener {

   final PopupHost owner;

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

   private PopupHostMenuListener(final PopupHost host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JMenuItem menuItem = (JMenuItem) event.getSource();

         if (menuItem == PopupHost.getCopyItem(this.owner)) {
            PopupHost.copy(this.owner);
         } else if (menuItem == PopupHost.getSelectAllItem(this.owner)) {
            PopupHost.selectAll(this.owner);
         } else if (menuItem == PopupHost.getRefreshItem(this.owner)) {
            this.owner.refresh();
         } else if (menuItem == PopupHost.getHelpItem(this.owner)) {
            final PreferenceListener pl = PopupHost.getMainWindow(this.owner).getPreferenceListener();

            pl.open(command);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   PopupHostMenuListener(final PopupHost host, final EmptyMarker arg) {
      this(host);
   }
}
