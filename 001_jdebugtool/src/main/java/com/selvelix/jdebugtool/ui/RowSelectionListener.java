package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {

  final ActionHandler owner;

  private RowSelectionListener(ActionHandler owner) {
    this.owner = owner;
  }

  public final void valueChanged(ListSelectionEvent e) {

    try {

      if (e.getValueIsAdjusting()) {
        return;
      }

      int selectedRow = ActionHandler.getTable(this.owner).getSelectedRow();
      ActionHandler.selectRow(this.owner, selectedRow);
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }

  RowSelectionListener(ActionHandler owner, ColumnSpecBase tag) {
    this(owner);
  }
}
