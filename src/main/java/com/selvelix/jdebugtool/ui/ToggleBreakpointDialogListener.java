package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToggleBreakpointDialogListener implements ActionListener {
   final ToggleBreakpointDialog owner;
   private static String command = "";

   // XOR-decodes the command string
   static {
      String text = "\u0015\u0024\u0036\n\u002c\u0007\u0039\u003a\u0005\u0033\u0004"; // "breakpoints"
      char[] chars = text.toCharArray();
      int index = 0;
      int length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 86;
            break;
         case 2:
            key = 83;
            break;
         case 3:
            key = 107;
            break;
         default:
            key = 71;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      command = (new String(chars)).intern();
   }

   private ToggleBreakpointDialogListener(ToggleBreakpointDialog owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ToggleBreakpointDialog.getToggleButton(this.owner)) {
            ToggleBreakpointDialog.choose(this.owner, false);
         } else {
            if(source == ToggleBreakpointDialog.getEnableButton(this.owner)) {
               this.owner.reset();
               return;
            }

            if(source == ToggleBreakpointDialog.getRemoveButton(this.owner)) {
               ToggleBreakpointDialog.choose(this.owner, true);
               return;
            }

            if(source == ToggleBreakpointDialog.getHelpButton(this.owner)) {
               ToggleBreakpointDialog.getContext(this.owner).getController().execute(command);
               return;
            }
         }

      } catch (Throwable e) {
         ErrorReporter.report(e);
      }
   }

   ToggleBreakpointDialogListener(ToggleBreakpointDialog owner, ToggleBreakpointDialogAccess unused) {
      this(owner);
   }
}
