/*
 * Mouse listener that, on a double click, asks its TwoButtonListPanel to open the current
 * selection. Any throwable raised along the way goes to ErrorReporter instead of out of the
 * listener.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickAdapter extends MouseAdapter {

   final TwoButtonListPanel owner;

   private DoubleClickAdapter(final TwoButtonListPanel host) {
      super();

      this.owner = host;
   }

   @Override
   public final void mouseClicked(final MouseEvent event) {
      try {
         if (event.getClickCount() == 2) {
            TwoButtonListPanel.openSelection(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   DoubleClickAdapter(final TwoButtonListPanel host, final EmptyMarker arg) {
      this(host);
   }
}
