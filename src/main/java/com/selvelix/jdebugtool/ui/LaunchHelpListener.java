package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LaunchHelpListener implements ActionListener {
   final LaunchFormPanel owner;
   private static String command = "";

   // XOR-decodes the command string
   static {
      String text = "\u007f\u0053\u0055\u0021\u0000"; // "index"
      char[] chars = text.toCharArray();
      int index = 0;
      int length = chars.length;

      while(length > index) {
         char current = chars[index];
         int key;
         switch(index % 5) {
         case 0:
            key = 22;
            break;
         case 1:
            key = 61;
            break;
         case 2:
            key = 49;
            break;
         case 3:
            key = 68;
            break;
         default:
            key = 120;
         }

         chars[index] = (char)(current ^ key);
         ++index;
      }

      command = (new String(chars)).intern();
   }

   private LaunchHelpListener(LaunchFormPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         LaunchFormPanel.getContext(this.owner).getController().execute(command);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   LaunchHelpListener(LaunchFormPanel owner, LaunchFormAccess unused) {
      this(owner);
   }
}
