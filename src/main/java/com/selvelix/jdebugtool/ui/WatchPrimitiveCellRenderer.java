package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class WatchPrimitiveCellRenderer extends DefaultTableCellRenderer {

   final DataTablePanel owner;

   private WatchPrimitiveCellRenderer(final DataTablePanel host) {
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
               String type = DataTablePanel.getModel(this.owner).getRowSource(row);

               if(type == null) {
                  type = "";
               }
               
               if (TextUtils.isActive(type)) {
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

      return cell;
   }

   WatchPrimitiveCellRenderer(final DataTablePanel host, final WatchListRendererAccess arg) {
      this(host);
   }
}
