package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointListPopupListener implements ActionListener {
  private static String text;
  final TablePanel table;

  private BreakpointListPopupListener(TablePanel panel) {
    table = panel;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem source = (JMenuItem) event.getSource();
      if (source == (TablePanel.getClearItem(table))) {
        TablePanel.clear(table);
      } else if (source == (TablePanel.getSaveItem(table))) {
        TablePanel.save(table);
      } else if (source == (TablePanel.getHelpItem(table))) {
        TablePanel.getContext(table).getController().execute(text);
      } else if (source == (TablePanel.getCopyItem(table))) {
        TablePanel.copySelected(table);
      } else if (source == (TablePanel.getCloseItem(table))) {
        TablePanel.close(table);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  BreakpointListPopupListener(TablePanel panel, EmptyMarker helper) {
    this(panel);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "\u0035\n\u000b\u0040\u002d\u0027\u0017\u0007\u004f\u0032\u0024".toCharArray(); // "breakpoints"
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'W' : index % 5 == 1 ? 'x' : index % 5 == 2 ? 'n' : index % 5 == 3 ? '!' : 'F')));
    }
    text = new String(cs).intern();
  }
}
