package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRunner implements ActionListener
{
  final MainMenu owner;
  
  // ctor
  private ActionRunner(MainMenu owner)
    {
    this.owner = owner;
    }

  public final void actionPerformed(final ActionEvent event)
    {
    try
      {
      MainMenu.runAction(owner);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // actionPerformed
  } // ActionRunner
