package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ResultTable2Listener implements ActionListener {
  private static String text;
  final ResultTable2 table;

  private ResultTable2Listener(ResultTable2 resultTable) {
    table = resultTable;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem source = (JMenuItem) event.getSource();
      if (source == (ResultTable2.refreshItem(table))) {
        ResultTable2.refresh(table);
      } else if (source == (ResultTable2.exportItem(table))) {
        ResultTable2.owner(table).panel().show(text);
      } else if (source == (ResultTable2.sortAscItem(table))) {
        ResultTable2.sort(table, false);
      } else if (source == (ResultTable2.sortDescItem(table))) {
        ResultTable2.sort(table, true);
      } else if (source == (ResultTable2.clearItem(table))) {
        ResultTable2.clear(table);
      } else if (source == (ResultTable2.detailsItem(table))) {
        ResultTable2.getDetails(table).reload();
      } else if (source == (ResultTable2.copyItem(table))) {
        ResultTable2.copy(table);
      } else if (source == (ResultTable2.removeItem(table))) {
        ResultTable2.remove(table);
      } else if (source == (ResultTable2.closeItem(table))) {
        ResultTable2.close(table);
      } else if (source == (ResultTable2.expandAllItem(table))) {
        ResultTable2.setAllExpanded(table, true);
      } else if (source == (ResultTable2.collapseAllItem(table))) {
        ResultTable2.setAllExpanded(table, false);
      } else if (source == (ResultTable2.selectRowItem(table))) {
        ResultTable2.getDetails(table).select
         (ResultTable2.getTable(table).getSelectedRow());
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ResultTable2Listener(ResultTable2 resultTable,
                       EmptyMarker tag) {
    this(resultTable);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "".toCharArray();
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'w' : index % 5 == 1 ? 'X' : index % 5 == 2 ? '`' : index % 5 == 3 ? '\022' : '8')));
    }
    text = new String(cs).intern();
  }
}
