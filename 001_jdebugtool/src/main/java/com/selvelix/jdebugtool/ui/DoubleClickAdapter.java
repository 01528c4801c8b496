package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter {

   final ButtonPanel3 owner;

   private DoubleClickAdapter(final ButtonPanel3 host) {
      super();

      this.owner = host;
   }

   @Override
   public final void mouseClicked(final MouseEvent event) {
      try {
         if (event.getClickCount() == 2) {
            ButtonPanel3.openSelection(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   DoubleClickAdapter(final ButtonPanel3 host, final EmptyMarker arg) {
      this(host);
   }
}
