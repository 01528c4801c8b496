package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class RowCellRenderer extends DefaultTableCellRenderer {
  private static final String sentinel;
  
  private RowCellRenderer(final DataTablePanel watchList) {
    super();
    this.owner = watchList;
  }
  
  public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean focus, final int row, final int column) {
    final Component component = super.getTableCellRendererComponent(table, value, selected, focus, row, column);
    final JLabel label = (JLabel)component;
    
    try {
      if (value == null) {
        label.setText("");
      } else {
        final String text = value.toString();
        if (!selected) {
          if (text.equals(sentinel)) {
            label.setForeground(ColorPalette.green);
          } else {
            if (DataTablePanel.getRowModel(owner).isRowModified(row)) {
              label.setForeground(ColorPalette.red);
            } else {
              label.setForeground(TextUtils.isNumeric(text) ? ColorPalette.blue : text.startsWith("\"") || text.startsWith("'") ? ColorPalette.magenta : ColorPalette.black);
            }
          }
        }
        label.setText(text);
      }
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
    return component;
  }
  
  final DataTablePanel owner;
  
  RowCellRenderer(final DataTablePanel watchList, final WatchListAccess tag) {
    this(watchList);
  }
  
  // The sentinel text is stored XOR-masked and unmasked once at class load.
  static {
    final char[] chars = "\u001e\u0051\u0003\u000f".toCharArray(); // "null"
    for (int i = 0; i < chars.length; i++) {
      final int key;
      switch (i % 5) {
        case 0:
          key = 112;
          break;
        case 1:
          key = 36;
          break;
        case 2:
          key = 111;
          break;
        case 3:
          key = 99;
          break;
        default:
          key = 108;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    final String str = new String(chars).intern();
    sentinel = str;
  }
  
}
