package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class BreakpointStateRenderer extends DefaultTableCellRenderer {

  BreakpointStateRenderer(TablePanel panel) {
    super();
    owner = panel;
  }

  final TablePanel owner;

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    JLabel label = (JLabel) (super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
    try {
      if (value == null) {
        label.setText("");
      } else {
        String text = value.toString();
        if (!isSelected) {
          if (text.equals(BreakpointStateRenderer.strings[1])) {
            label.setForeground(ColorPalette.orange);
          } else if (text.indexOf(':') >= 0 || text.equals(BreakpointStateRenderer.strings[0])) {
            label.setForeground(ColorPalette.green);
          } else {
            label.setForeground(ColorPalette.red);
          }
        }
        label.setText(text);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return label;
  }

  private static String[] strings = new String[2];

  static {
    String s = null;
    {
      char[] chars = "\u0079\u0027\u0047".toCharArray(); // "set"
      for (int i = 0, len = chars.length; i < len; i++) {
        int mask = 0;
        switch (i % 5) {
        case 1:
          mask = 66;
          break;
        case 2:
          mask = 51;
          break;
        case 0:
        case 3:
          mask = 10;
          break;
        default:
          mask = 102;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      s = new String(chars).intern();
    }
    strings[0] = s;
    {
      char[] chars = "\u007a\u0027\u005d\u006e\u000f\u0064\u0025".toCharArray(); // "pending"
      for (int i = 0, len = chars.length; i < len; i++) {
        int mask = 0;
        switch (i % 5) {
        case 1:
          mask = 66;
          break;
        case 2:
          mask = 51;
          break;
        case 0:
        case 3:
          mask = 10;
          break;
        default:
          mask = 102;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      s = new String(chars).intern();
    }
    strings[1] = s;
  }
}
