package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {

   final RefreshTarget owner;

   private RefreshActionListener2(final RefreshTarget host) {
      super();

      this.owner = host;
   }

   public void actionPerformed(final ActionEvent event) {
      try {
         RefreshTarget.refresh(this.owner);
      } catch (final Throwable t) {
         ErrorLog.report(t);
      }

      return;
   }

   RefreshActionListener2(final RefreshTarget host, final RefreshFactory arg) {
      this(host);
   }
}
