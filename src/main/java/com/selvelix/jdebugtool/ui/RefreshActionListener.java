/*
 * Reloads the owning locals panel's table on any action event and passes failures to the error
 * reporter instead of letting them escape the listener.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener
{
  final LocalsPanel owner;
  
  // ctor
  RefreshActionListener(LocalsPanel owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      { LocalsPanel.refreshTable(owner); }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // RefreshActionListener
