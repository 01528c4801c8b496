/*
 * Forwards each mouse click to the owner's static click handler, while other mouse events keep
 * MouseAdapter's empty defaults.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler extends MouseAdapter
{
  final ClickTarget owner;
  
  // ctor and event handler
  MouseClickHandler(ClickTarget owner)
    {
    this.owner = owner;
    }
    
  @Override
  public final void mouseClicked(MouseEvent e)
    { ClickTarget.handleClick(owner); }
  } // MouseClickHandler
