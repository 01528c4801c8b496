/*
 * Passes the table's selected row to the owning inspector panel once a selection change has
 * settled, reporting failures instead of throwing them.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener
{
  final ObjectInspectorPanel owner;
  
  // ctor
  SelectionChangeListener(ObjectInspectorPanel owner)
    {
    this.owner = owner;
    }
    
  public final void valueChanged(final ListSelectionEvent e)
    {
    try
      {
      // Skips the in-between events of a drag, so the row is handled once.
      if(!e.getValueIsAdjusting())
        {
        // When no row is selected this is -1, which is passed on unchanged.
        int row = ObjectInspectorPanel.getTable(owner).getSelectedRow();
        ObjectInspectorPanel.selectRow(owner, row);
        }
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // SelectionChangeListener
