package com.selvelix.jdebugtool.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

// tells the popup handler and the settings whether the text pane has a selection
final class CaretUpdateListener implements CaretListener
{
  final CodeTextPane owner;
  
  // ctor and event handler
  private CaretUpdateListener(CodeTextPane owner)
    {
    this.owner = owner;
    }

  CaretUpdateListener(CodeTextPane owner, CodeTextPaneAccess tag)
    {
    this(owner);
    }

  public final void caretUpdate(final CaretEvent e)
    {
    try
      {
      owner.getCaret().setVisible(true);
      int dot = owner.getSelectionStart();
      boolean hasSelection = (owner.getSelectionEnd() != dot);
      CodeTextPane.getEditorHost(owner).updateSelectionState(hasSelection);
      CodeTextPane.getSourceView(owner).setSelectionPresent(hasSelection);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // caretUpdate
  
  } // CaretUpdateListener
