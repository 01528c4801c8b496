package com.selvelix.jdebugtool.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class BreakpointListTableHeader extends JTableHeader {
  final TablePanel owner;

  BreakpointListTableHeader(TablePanel owner0, TableColumnModel columnModel) {
    super(columnModel);
    owner = owner0;
  }

  public final String getToolTipText(MouseEvent event) {
    try {
      Point point = event.getPoint();
      int index = columnAtPoint(point);
      return TablePanel.columnTooltip(owner, index);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }
}
