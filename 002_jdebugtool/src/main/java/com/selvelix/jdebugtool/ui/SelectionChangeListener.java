package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener
{
  final ButtonPanel2 owner;
  
  // ctor
  SelectionChangeListener(ButtonPanel2 owner)
    {
    this.owner = owner;
    }
    
  public final void valueChanged(final ListSelectionEvent e)
    {
    try
      {
      if(!e.getValueIsAdjusting())
        {
        int row = ButtonPanel2.getTable(owner).getSelectedRow();
        ButtonPanel2.selectRow(owner, row);
        }
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // SelectionChangeListener
