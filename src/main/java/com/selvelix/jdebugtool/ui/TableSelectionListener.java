/*
 * Opens the owner panel's detail view for whichever table row the user selects once the selection
 * settles.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class TableSelectionListener implements ListSelectionListener {

  final RecordPanel owner;
  
  private TableSelectionListener(RecordPanel owner) {
    this.owner = owner;
  }
  
  public final void valueChanged(ListSelectionEvent e) {
    try {
      // Selection updates that are still adjusting are ignored.
      if (!e.getValueIsAdjusting()) {
        int row = RecordPanel.getTable(owner).getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected, so that case is skipped.
        if (row >= 0) {
          RecordPanel.showDetailAt(owner, row);
        }
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  TableSelectionListener(RecordPanel owner, SelectionAccessTag tag) {
    this(owner);
  }
}
