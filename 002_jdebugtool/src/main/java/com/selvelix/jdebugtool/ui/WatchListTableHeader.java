package com.selvelix.jdebugtool.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class WatchListTableHeader extends JTableHeader {

  WatchListTableHeader(DataTablePanel _owner, TableColumnModel cm) {
    super(cm);
    owner = _owner;
  }

  final DataTablePanel owner;

  public final String getToolTipText(MouseEvent evt) {
    try {
      Point point = evt.getPoint();
      int col = this.columnAtPoint(point);
      return DataTablePanel.getColumnToolTip(owner, col);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }
}
