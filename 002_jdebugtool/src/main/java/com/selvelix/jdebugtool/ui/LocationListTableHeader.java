package com.selvelix.jdebugtool.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class LocationListTableHeader extends JTableHeader {
  
  LocationListTableHeader(final RecordPanel component, final TableColumnModel model) {
    super(model);
    this.owner = component;
  }
  
  public final String getToolTipText(final MouseEvent event) {
    try {
      final Point point = event.getPoint();
      final int columnIndex = columnAtPoint(point);
      return RecordPanel.columnNameAt(owner, columnIndex);
    } catch (final Throwable e) {
      ErrorReporter.report(e);
      return null;
    }
  }
  
  final RecordPanel owner;
}
