package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler extends MouseAdapter
{
  final ToolPanel owner;
  
  // ctor and event handler
  MouseClickHandler(ToolPanel owner)
    {
    this.owner = owner;
    }
    
  @Override
  public final void mouseClicked(MouseEvent e)
    { ToolPanel.onClick(owner); }
  } // MouseClickHandler
