package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.TextUtils;

final class LocalsValueTextRenderer extends DefaultTableCellRenderer {
  
  private LocalsValueTextRenderer(final LocalsPanel panel) {
    super();
    this.owner = panel;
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
          if (LocalsPanel.getRowModel(owner).isRowChanged(row)) {
            label.setForeground(ColorPalette.red);
          } else {
            label.setForeground(TextUtils.isNumeric(text) ? ColorPalette.blue : text.startsWith("\"") || text.startsWith("'") ? ColorPalette.magenta : ColorPalette.black);
          }
        }
        label.setText(text);
      }
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
    return component;
  }
  
  final LocalsPanel owner;
  
  LocalsValueTextRenderer(final LocalsPanel panel, final LocalsPanelListenerAccess access) {
    this(panel);
  }
}
