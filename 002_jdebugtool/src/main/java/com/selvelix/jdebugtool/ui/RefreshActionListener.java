package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener
{
  final SelectionPanel owner;
  
  // ctor
  private RefreshActionListener(SelectionPanel owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      { SelectionPanel.getView(owner).reload(); }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // RefreshActionListener
