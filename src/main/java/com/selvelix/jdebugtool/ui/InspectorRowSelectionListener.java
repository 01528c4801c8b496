package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class InspectorRowSelectionListener implements ListSelectionListener {

  final ObjectInspectorPanel owner;

  private InspectorRowSelectionListener(ObjectInspectorPanel owner) {
    this.owner = owner;
  }

  public final void valueChanged(ListSelectionEvent e) {

    try {

      if (e.getValueIsAdjusting()) {
        return;
      }

      int selectedRow = ObjectInspectorPanel.getTable(this.owner).getSelectedRow();
      ObjectInspectorPanel.selectRow(this.owner, selectedRow);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  InspectorRowSelectionListener(ObjectInspectorPanel owner, InspectorListenerTag tag) {
    this(owner);
  }
}
