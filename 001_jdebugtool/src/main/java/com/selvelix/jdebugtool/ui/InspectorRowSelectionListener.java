package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class InspectorRowSelectionListener implements ListSelectionListener {

  final ButtonPanel2 owner;

  private InspectorRowSelectionListener(ButtonPanel2 owner) {
    this.owner = owner;
  }

  public final void valueChanged(ListSelectionEvent e) {

    try {

      if (e.getValueIsAdjusting()) {
        return;
      }

      int selectedRow = ButtonPanel2.getTable(this.owner).getSelectedRow();
      ButtonPanel2.selectRow(this.owner, selectedRow);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  InspectorRowSelectionListener(ButtonPanel2 owner, InspectorListenerTag tag) {
    this(owner);
  }
}
