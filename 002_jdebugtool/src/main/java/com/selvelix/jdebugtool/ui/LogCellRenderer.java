package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class LogCellRenderer extends DefaultTableCellRenderer {

  LogCellRenderer(LogTable lt) {
    super();
    owner = lt;
  }

  final LogTable owner;

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    JLabel comp = (JLabel) (super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
    try {
      if (value == null) {
        comp.setText("");
      } else {
        if (!isSelected) {
          String s = LogTable.getLogModel(owner).getRowText(row);
          if (s == null) {
            s = "";
          }
          if (TextUtils.isActive(s)) {
            comp.setForeground(ColorPalette.blue);
          } else {
            comp.setForeground(ColorPalette.black);
          }
        }
        comp.setText(value.toString());
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return comp;
  }
}
