package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class TypeHighlightCellRenderer extends DefaultTableCellRenderer {

  final DataTablePanel model;

  private TypeHighlightCellRenderer(DataTablePanel model) {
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

        String parentType = DataTablePanel.getModel(this.model).getRowSource(rowIndex);
        if (parentType == null) {
          parentType = "";
        }

        if (TextUtils.isActive(parentType)) {
          cell.setForeground(ColorPalette.blue);
        } else {
          cell.setForeground(ColorPalette.black);
        }
      }

      cell.setText(value.toString());

    } catch (Throwable t) {
      ErrorReporter.report(t);
    }

    return cell;
  }

  TypeHighlightCellRenderer(DataTablePanel model, EmptyMarker token) {
    this(model);
  }
}
