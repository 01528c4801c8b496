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
        int mods = e.getModifiers();
        boolean clearFirst = ((mods & InputEvent.SHIFT_MASK)==0);
        int rowInt = ThisFieldsPanel.getSorter(owner).sortRows(clearFirst, ThisFieldsPanel.getTable(owner).getSelectedRow(), modelIndex);
        if(rowInt>=0)
          ThisFieldsPanel.getTable(owner).setRowSelectionInterval(rowInt, rowInt);
        ThisFieldsPanel.getUnsortButton(owner).setEnabled(true);
        }
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // mouseClicked
    
  } // ThisPanelHeaderSortListener
