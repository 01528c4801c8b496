package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ValueCellRenderer3 extends DefaultTableCellRenderer {

   final ValueTablePanel owner;

   private static String[] strings;
   static {
      strings = new String[2];

      strings[0] = decode("");
      strings[1] = decode("");
   }

   // Reverses the XOR obfuscation applied to the string constants.
   private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         final int key;

         switch (i % 5) {
            case 0:
               key = 47;
               break;
            case 1:
               key = 39;
               break;
            case 2:
               key = 83;
               break;
            case 3:
               key = 125;
               break;
            default:
               key = 45;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   private ValueCellRenderer3(final ValueTablePanel host) {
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
            final String text = value.toString();

            if (!isSelected) {
               if (text.equals(strings[0])) {
                  cell.setForeground(ColorPalette.orange);
               } else if ((text.indexOf(':') >= 0) || text.equals(strings[1])) {
                  cell.setForeground(ColorPalette.green);
               } else {
                  cell.setForeground(ColorPalette.red);
               }
            }

            cell.setText(text);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return cell;
   }

   ValueCellRenderer3(final ValueTablePanel host, final EmptyMarker arg) {
      this(host);
   }
}
