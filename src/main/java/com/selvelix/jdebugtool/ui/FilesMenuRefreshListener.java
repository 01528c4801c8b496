package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilesMenuRefreshListener implements ActionListener {
   final FilesMenu owner;

   private FilesMenuRefreshListener(FilesMenu owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         this.owner.refresh(true);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   FilesMenuRefreshListener(FilesMenu owner, FilesMenuAccess token) {
      this(owner);
   }
}
