package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorCloseAllTabsListener implements ActionListener
{
  final TabbedWindow owner;
  
  // ctor
  private InspectorCloseAllTabsListener(TabbedWindow owner)
    {
    this.owner = owner;
    }

  public final void actionPerformed(final ActionEvent event)
    {
    try
      {
      owner.closeAllTabs();
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // actionPerformed
  } // InspectorCloseAllTabsListener
