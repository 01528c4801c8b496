package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class WatchListTableHeader extends JTableHeader {

  WatchListTableHeader(DataTablePanel owner, TableColumnModel columnModel) {
    super(columnModel);
    this.owner = owner;
  }

  final DataTablePanel owner;

  public final String getToolTipText(MouseEvent evt) {
    try {
      int column = this.columnAtPoint(evt.getPoint());
      return DataTablePanel.getColumnToolTip(owner, column);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }
}
