package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class FrameLocationCellRenderer extends DefaultTableCellRenderer {

   final ColumnOwner owner;

   private static String[] strings;
   static {
      strings = new String[2];

      strings[0] = decode("\u0061\u0046\u0027\u0014\u005b\u004a\u0007\u001e\u0018\u0059\u0047\u0048\u0037"); // "Native Method"
      strings[1] = decode("\u006c\u0048\u003e\r\u0044\u0043\u0042\u0037\u005d\u006e\u0040\u0043\u0036"); // "Compiled Code"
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

   private FrameLocationCellRenderer(final ColumnOwner host) {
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

   FrameLocationCellRenderer(final ColumnOwner host, final EmptyMarker arg) {
      this(host);
   }
}
