package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonClickListener implements ActionListener
{
  final ToolbarPanel owner;
  
  // ctor
  private ButtonClickListener(ToolbarPanel owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      {
      final JButton but = (JButton)e.getSource();
      if(but==ToolbarPanel.getActionButton(owner))
        ToolbarPanel.getTarget(owner).trigger();
      }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // ButtonClickListener
