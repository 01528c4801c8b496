package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ThisPanelHeaderSortListener extends MouseAdapter
{
  final ThisFieldsPanel owner;
  
  // ctor
  ThisPanelHeaderSortListener(ThisFieldsPanel owner)
    {
    this.owner = owner;
    }

  @Override
  public final void mouseClicked(final MouseEvent e)
    {
    try
      {
      int viewIndex = ThisFieldsPanel.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());
      int modelIndex = ThisFieldsPanel.getTable(owner).convertColumnIndexToModel(viewIndex);
      if((e.getClickCount() == 1) &&(modelIndex>=0))
        {
        boolean ascending = ((e.getModifiers() & InputEvent.SHIFT_MASK)==0);
        int row = ThisFieldsPanel.getSorter(owner).sortRows(ascending, ThisFieldsPanel.getTable(owner).getSelectedRow(), modelIndex);
        if(row>=0)
          ThisFieldsPanel.getTable(owner).setRowSelectionInterval(row, row);
        ThisFieldsPanel.getUnsortButton(owner).setEnabled(true);
        }
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // mouseClicked
    
  } // ThisPanelHeaderSortListener
