/*
 * Table header whose tooltip text comes from PropertyTablePanel for the column under the mouse.
 * columnAtPoint gives -1 outside every column, and that index is passed on as is. Any error is
 * reported, and then no tooltip is shown.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ToolTipTableHeader extends JTableHeader {

  final PropertyTablePanel owner;

  ToolTipTableHeader(PropertyTablePanel owner, TableColumnModel tableColumnModel) {
    super(tableColumnModel);
    this.owner = owner;
  }

  @Override
  public final String getToolTipText(MouseEvent e) {

    try {
      java.awt.Point p = e.getPoint();
      int col = this.columnAtPoint(p);
      return PropertyTablePanel.getColumnToolTip(this.owner, col);
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return null;
    }
  }
}
