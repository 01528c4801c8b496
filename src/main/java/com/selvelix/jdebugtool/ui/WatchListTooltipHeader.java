package com.selvelix.jdebugtool.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class WatchListTooltipHeader extends JTableHeader {

   final DataTablePanel owner;

   WatchListTooltipHeader(final DataTablePanel host, final TableColumnModel model) {
      super(model);
      
      this.owner = host;
   }

   @Override
   public final String getToolTipText(final MouseEvent event) {
      String toolTipText;

      try {
         final Point p = event.getPoint();

         final int index = this.columnAtPoint(p);

         toolTipText = DataTablePanel.getColumnToolTip(this.owner, index);
      } catch (final Throwable t) {
         ErrorReporter.report(t);

         toolTipText = null;
      }

      return toolTipText;
   }
}
