package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class LocationListTableHeader extends JTableHeader {
  
  LocationListTableHeader(final RecordPanel panel, final TableColumnModel model) {
    super(model);
    this.owner = panel;
  }
  
  public final String getToolTipText(final MouseEvent event) {
    try {
      final int columnIndex = columnAtPoint(event.getPoint());
      return RecordPanel.columnNameAt(owner, columnIndex);
    } catch (final Throwable e) {
      ErrorReporter.report(e);
      return null;
    }
  }
  
  final RecordPanel owner;
}
