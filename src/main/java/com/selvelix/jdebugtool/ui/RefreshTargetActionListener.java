package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshTargetActionListener implements ActionListener {

   final RefreshablePanel owner;

   private RefreshTargetActionListener(final RefreshablePanel host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         RefreshablePanel.refresh(this.owner);
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   RefreshTargetActionListener(final RefreshablePanel host, final EmptyMarker arg) {
      this(host);
   }
}
