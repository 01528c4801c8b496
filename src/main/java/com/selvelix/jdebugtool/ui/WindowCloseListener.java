/*
 * Closes its ModalDialog when the window is being closed, unless the dialog is already cancelled.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
   final ModalDialog owner;

   private WindowCloseListener(ModalDialog owner) {
      this.owner = owner;
   }

   public final void windowClosing(WindowEvent event) {
      try {
         if(!ModalDialog.isCancelled(this.owner)) {
            this.owner.closeDialog();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   /**
    * The ModalDialogAccess argument is ignored; this only passes the owner to the private
    * constructor.
    */
   WindowCloseListener(ModalDialog owner, ModalDialogAccess unused) {
      this(owner);
   }
}
