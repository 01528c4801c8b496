package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColumnClickHandler extends MouseAdapter
{
  final HeaderTipProvider owner;
  
  // ctor
  ColumnClickHandler(HeaderTipProvider owner)
    {
    this.owner = owner;
    }

  @Override
  public final void mouseClicked(final MouseEvent e)
    {
    try
      {
      int viewIndex = HeaderTipProvider.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());
      int modelIndex = HeaderTipProvider.getTable(owner).convertColumnIndexToModel(viewIndex);
      if((e.getClickCount() == 1) &&(modelIndex>=0))
        {
        int mods = e.getModifiers();
        boolean clearFirst = ((mods & InputEvent.SHIFT_MASK)==0);
        int rowInt = HeaderTipProvider.getSorter(owner).sortRows(clearFirst, HeaderTipProvider.getTable(owner).getSelectedRow(), modelIndex);
        if(rowInt>=0)
          HeaderTipProvider.getTable(owner).setRowSelectionInterval(rowInt, rowInt);
        HeaderTipProvider.getUnsortButton(owner).setEnabled(true);
        }
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // mouseClicked
    
  } // ColumnClickHandler
