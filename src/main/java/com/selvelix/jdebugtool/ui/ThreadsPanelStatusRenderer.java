package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class ThreadsPanelStatusRenderer extends DefaultTableCellRenderer {
   final ThreadsPanel owner;

   private ThreadsPanelStatusRenderer(ThreadsPanel owner) {
      this.owner = owner;
   }

   public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      try {
         if(value == null) {
            label.setText("");
            return label;
         }

         int status = ((Integer)value).intValue();
         if(!isSelected) {
            if(status == 2) {
               label.setForeground(ColorPalette.green);
            } else if(status == 5) {
               label.setForeground(ColorPalette.red);
            } else {
               label.setForeground(ColorPalette.black);
            }
         }

         label.setText(TextUtils.formatStatus(status));
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

      return label;
   }

   ThreadsPanelStatusRenderer(ThreadsPanel owner, ThreadsPanelStatusAccess unused) {
      this(owner);
   }
}
