package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener
{
  final DebugTable owner;
  
  // ctor
  RefreshActionListener(DebugTable owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      { DebugTable.refreshTable(owner); }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // RefreshActionListener
