/*
 * Table header for a ThreadsWindow that asks the window for a tooltip for the column under the
 * mouse.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class TooltipHeader extends JTableHeader
  {
    TooltipHeader(ThreadsWindow outer, TableColumnModel cm)
      {
        super(cm);
        this.owner = outer;
      }

    public final String getToolTipText(MouseEvent e)
      {
        try
          {
            java.awt.Point p = e.getPoint();
            // columnAtPoint returns -1 when the point lies over no column, and that value is
            // passed on unchanged.
            int index = columnAtPoint(p);
            return ThreadsWindow.getHeaderTooltip(owner, index);
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
            // Returning null means no tooltip is shown, so a failure only hides the tooltip.
            return null;
          }
      }

    final ThreadsWindow owner;
  }
