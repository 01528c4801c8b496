package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class BreakpointStateRenderer extends DefaultTableCellRenderer {

  BreakpointStateRenderer(TablePanel _owner) {
    super();
    owner = _owner;
  }

  final TablePanel owner;

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    JLabel comp = (JLabel) (super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column));
    try {
      if (value == null) {
        comp.setText("");
      } else {
        String s = value.toString();
        if (!isSelected) {
          if (s.equals(BreakpointStateRenderer.strings[1])) {
            comp.setForeground(ColorPalette.orange);
          } else if (s.indexOf(':') >= 0 || s.equals(BreakpointStateRenderer.strings[0])) {
            comp.setForeground(ColorPalette.green);
          } else {
            comp.setForeground(ColorPalette.red);
          }
        }
        comp.setText(s);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return comp;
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
