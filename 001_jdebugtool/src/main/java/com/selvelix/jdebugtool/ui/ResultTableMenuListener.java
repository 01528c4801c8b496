package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ResultTableMenuListener implements ActionListener {
  private static String text;
  final ResultTable table;

  private ResultTableMenuListener(ResultTable resultTable) {
    table = resultTable;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem source = (JMenuItem) event.getSource();
      if (source == (ResultTable.clearItem(table))) {
        ResultTable.clear(table);
      } else if (source == (ResultTable.exportItem(table))) {
        ResultTable.export(table);
      } else if (source == (ResultTable.filterItem(table))) {
        ResultTable.filterController(table).panel().show(text);
      } else if (source == (ResultTable.copyItem(table))) {
        ResultTable.copy(table);
      } else if (source == (ResultTable.closeItem(table))) {
        ResultTable.close(table);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ResultTableMenuListener(ResultTable resultTable, EmptyMarker helper) {
    this(resultTable);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "".toCharArray();
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'W' : index % 5 == 1 ? 'x' : index % 5 == 2 ? 'n' : index % 5 == 3 ? '!' : 'F')));
    }
    text = new String(cs).intern();
  }
}
