/*
 * Renders log table cells. An unselected row is coloured blue when TextUtils.isActive accepts the
 * full text of the row, and black otherwise; a selected row keeps the default selection colours.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class LogCellRenderer extends DefaultTableCellRenderer {

  LogCellRenderer(LogTable owner) {
    super();
    this.owner = owner;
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
          // The colour comes from the model's text for the whole row, not from this cell's value,
          // and null row text is treated as empty.
          String text = LogTable.getLogModel(owner).getRowText(row);
          if (text == null) {
            text = "";
          }
          if (TextUtils.isActive(text)) {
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
