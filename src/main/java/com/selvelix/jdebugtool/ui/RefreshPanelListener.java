/*
 * Refreshes the owning exception breakpoints panel on any action event, whatever its source, and
 * hands failures to the error reporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshPanelListener implements ActionListener
{
  final ExceptionBreakpointsPanel owner;
  
  // ctor
  RefreshPanelListener(ExceptionBreakpointsPanel owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      { owner.refresh(); }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // RefreshPanelListener
