/*
 * Refreshes the owning panel's target when the panel's action button fires, and hands any error to
 * the error reporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonClickListener implements ActionListener
{
  final RefreshPanel owner;
  
  // ctor
  private ButtonClickListener(RefreshPanel owner)
    { this.owner = owner; }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      {
      // A source that is not a JButton throws ClassCastException, which the catch below reports.
      final JButton button = (JButton)e.getSource();
      // Clicks on any other button are ignored.
      if(button==RefreshPanel.getActionButton(owner))
        RefreshPanel.getTarget(owner).refresh();
      }
    catch(Throwable t)
      { ErrorReporter.report(t); }
    } // actionPerformed
  } // ButtonClickListener
