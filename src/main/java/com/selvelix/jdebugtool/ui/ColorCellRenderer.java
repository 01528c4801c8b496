/*
 * Renders table cells as labels whose text color reflects whether the row's column-2 text in the
 * DataTablePanel's model has a value.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class ColorCellRenderer extends DefaultTableCellRenderer {
  final DataTablePanel owner;

  ColorCellRenderer(DataTablePanel owner0) {
    owner = owner0;
  }

 public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column) {
   JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, selected, focused, row, column);
   try {
     if (value == null) {
       label.setText("");
     } else {
       // Selected cells keep the superclass's selection colors; unselected ones turn blue when
       // that text lacks a value, black otherwise.
       if (! selected) {
         if (!TextUtils.hasValue(DataTablePanel.getModel(owner).getTextAt(row, 2))) {
           label.setForeground(ColorPalette.blue);
         } else {
           label.setForeground(ColorPalette.black);
         }
       }
       label.setText(value.toString());
     }
   } catch (Throwable t) {
     ErrorReporter.report(t);
   }
   return label;
 }
}
