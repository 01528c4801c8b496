package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshTargetActionListener implements ActionListener {

   final RefreshTarget owner;

   private RefreshTargetActionListener(final RefreshTarget host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         RefreshTarget.refresh(this.owner);
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   RefreshTargetActionListener(final RefreshTarget host, final EmptyMarker arg) {
      this(host);
   }
}
