package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ReloadControllerMenuListener implements ActionListener {
   final ReloadController owner;
   private static String clipboardText;

   // Decodes the obfuscated text with a five-key XOR.
   static {
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 47;
               break;
            case 1:
               key = 17;
               break;
            case 2:
               key = 40;
               break;
            case 3:
               key = 39;
               break;
            default:
               key = 44;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      clipboardText = new String(chars).intern();
   }

   private ReloadControllerMenuListener(ReloadController owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         JMenuItem source = (JMenuItem)event.getSource();
         if(source == ReloadController.getRefreshItem(this.owner)) {
            ReloadController.refresh(this.owner);
         } else if(source == ReloadController.getClearItem(this.owner)) {
            ReloadController.clear(this.owner);
         } else if(source == ReloadController.getCopyItem(this.owner)) {
            ReloadController.getEditor(this.owner).getClipboard().copy(clipboardText);
         } else if(source == ReloadController.getSaveItem(this.owner)) {
            ReloadController.save(this.owner);
         } else if(source == ReloadController.getHelpItem(this.owner)) {
            ReloadController.showHelp(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ReloadControllerMenuListener(ReloadController owner, EmptyMarker token) {
      this(owner);
   }
}
