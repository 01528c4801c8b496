package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class HighlightCellRenderer2 extends DefaultTableCellRenderer {

   final TableView owner;

   private HighlightCellRenderer2(final TableView host) {
      super();
      
      this.owner = host;
   }

   @Override
   public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
      final JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      try {
         if (value == null) {
            cell.setText("");
         } else {
            if (!isSelected) {
               String displayClass = TableView.getTableModel(this.owner).getCellText(row, 3);

               if(displayClass == null) {
                  displayClass = "";
               }
               
               if (TextUtils.isHighlighted(displayClass)) {
                  cell.setForeground(ColorPalette.blue);
               } else {
                  cell.setForeground(ColorPalette.black);
               }
            }

            cell.setText(value.toString());
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return (cell);
   }

   HighlightCellRenderer2(final TableView host, final UnusedMarkerTwo arg) {
      this(host);
   }
}
