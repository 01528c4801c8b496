package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointListAllItemsListener implements ActionListener {
  private static String text;
  final TablePanel table;

  private BreakpointListAllItemsListener(TablePanel panel) {
    table = panel;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem source = (JMenuItem) event.getSource();
      if (source == (TablePanel.getOriginalOrderItem(table))) {
        TablePanel.refresh(table);
      } else if (source == (TablePanel.getHelpItem(table))) {
        TablePanel.getContext(table).getController().execute(text);
      } else if (source == (TablePanel.getDisableItem(table))) {
        TablePanel.setSelectedEnabled(table, false);
      } else if (source == (TablePanel.getEnableItem(table))) {
        TablePanel.setSelectedEnabled(table, true);
      } else if (source == (TablePanel.getClearItem(table))) {
        TablePanel.clear(table);
      } else if (source == (TablePanel.getSaveItem(table))) {
        TablePanel.save(table);
      } else if (source == (TablePanel.getCopyItem(table))) {
        TablePanel.copySelected(table);
      } else if (source == (TablePanel.getDeleteItem(table))) {
        TablePanel.deleteSelected(table);
      } else if (source == (TablePanel.getCloseItem(table))) {
        TablePanel.close(table);
      } else if (source == (TablePanel.getEnableAllItem(table))) {
        TablePanel.setAllEnabled(table, true);
      } else if (source == (TablePanel.getDisableAllItem(table))) {
        TablePanel.setAllEnabled(table, false);
      } else if (source == (TablePanel.getOpenItem(table))) {
        TablePanel.open(table);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  BreakpointListAllItemsListener(TablePanel panel,
                       EmptyMarker tag) {
    this(panel);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "\u0015\u002a\u0005\u0073\u0053\u0007\u0037\u0009\u007c\u004c\u0004".toCharArray(); // "breakpoints"
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'w' : index % 5 == 1 ? 'X' : index % 5 == 2 ? '`' : index % 5 == 3 ? '\022' : '8')));
    }
    text = new String(cs).intern();
  }
}
