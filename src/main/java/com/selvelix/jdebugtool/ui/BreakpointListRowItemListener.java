package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointListRowItemListener implements ActionListener {
   final TablePanel owner;
   private static String clipboardText;

   // Decodes the obfuscated text with a five-key XOR.
   static {
      char[] chars = "\u004d\u0063\u004d\u0046\u0047\u005f\u007e\u0041\u0049\u0058\\".toCharArray(); // "breakpoints"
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

   private BreakpointListRowItemListener(TablePanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         JMenuItem source = (JMenuItem)event.getSource();
         if(source == TablePanel.getCopyItem(this.owner)) {
            TablePanel.copySelected(this.owner);
         } else if(source == TablePanel.getDeleteItem(this.owner)) {
            TablePanel.deleteSelected(this.owner);
         } else if(source == TablePanel.getHelpItem(this.owner)) {
            TablePanel.getContext(this.owner).getController().execute(clipboardText);
         } else if(source == TablePanel.getOriginalOrderItem(this.owner)) {
            TablePanel.refresh(this.owner);
         } else if(source == TablePanel.getCloseItem(this.owner)) {
            TablePanel.close(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   BreakpointListRowItemListener(TablePanel owner, EmptyMarker token) {
      this(owner);
   }
}
