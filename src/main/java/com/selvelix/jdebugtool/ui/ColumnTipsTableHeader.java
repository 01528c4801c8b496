package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ColumnTipsTableHeader extends JTableHeader {
  @Override
  public final String getToolTipText(MouseEvent event) {
    try {
      int columnIndex = columnAtPoint(event.getPoint());
      return LocalsPanel.columnToolTip(owner, columnIndex);
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return null;
    }
  }
  
  ColumnTipsTableHeader(LocalsPanel panel, TableColumnModel columnModel) {
    super(columnModel);
    this.owner = panel;
  }
  
   final LocalsPanel owner;
}
