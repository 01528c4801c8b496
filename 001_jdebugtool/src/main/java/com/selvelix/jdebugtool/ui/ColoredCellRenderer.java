package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ColoredCellRenderer extends DefaultTableCellRenderer {
  private ColoredCellRenderer(ResultTable2 resultTable) {
    super();
    this.owner = resultTable;
  }
  
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
        hasFocus, row, column);
    try {
      if (value == null) {
        label.setText("");
      } else {
        String text = value.toString();
        if (!isSelected) {
          if (ResultTable2.getRowState(owner).isHighlighted(row)) {
            label.setForeground(ColorPalette.red);
          } else {
            label.setForeground(TextUtil.isNumeric(text) ? ColorPalette.blue
                : (text.startsWith("\"") || text.startsWith("'") ? ColorPalette.magenta
                    : ColorPalette.black));
          }
        }
        label.setText(text);
      }
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
    return label;
  }
  
  ColoredCellRenderer(ResultTable2 resultTable, ListenerTag outerTag) {
    this(resultTable);
  }
   final ResultTable2 owner;
}
