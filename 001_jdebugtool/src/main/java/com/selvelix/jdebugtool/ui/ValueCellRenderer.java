package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ValueCellRenderer extends DefaultTableCellRenderer {

  final ColumnModel model;

  private ValueCellRenderer(ColumnModel model) {
    this.model = model;
  }

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int rowIndex, int colIndex) {

    JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
        rowIndex, colIndex);

    try {

      if (value == null) {
        cell.setText("");
        return cell;
      }

      if (!isSelected) {

        String parentType = ColumnModel.getTableModel(this.model).getCellString(rowIndex, 2);
        if (parentType == null) {
          parentType = "";
        }

        if (TextUtil.isHighlightedType(parentType)) {
          cell.setForeground(ColorPalette.blue);
        } else {
          cell.setForeground(ColorPalette.black);
        }
      }

      cell.setText(value.toString());

    } catch (Throwable t) {
      ErrorLog.log(t);
    }

    return cell;
  }

  ValueCellRenderer(ColumnModel model, ConstructorTokenB token) {
    this(model);
  }
}
