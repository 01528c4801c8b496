/*
 * Table header for a SourcePathPanel that takes each tooltip from the panel, based on the column
 * under the mouse.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class SortableHeader extends JTableHeader {
   final SourcePathPanel owner;

   SortableHeader(SourcePathPanel owner, TableColumnModel model) {
      super(model);
      this.owner = owner;
   }

   public final String getToolTipText(MouseEvent event) {
      String toolTip;
      try {
         int column = this.columnAtPoint(event.getPoint());
         toolTip = SourcePathPanel.getColumnToolTip(this.owner, column);
      } catch (Throwable e) {
         ErrorReporter.report(e);
         toolTip = null;
      }

      return toolTip;
   }
}
