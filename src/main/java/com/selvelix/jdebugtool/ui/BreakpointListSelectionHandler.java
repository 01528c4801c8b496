package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class BreakpointListSelectionHandler implements ListSelectionListener {
  @Override
  public final void valueChanged(ListSelectionEvent selectionEvent) {
    try {
      if (!selectionEvent.getValueIsAdjusting()) {
        owner.apply();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  BreakpointListSelectionHandler(TablePanel controller, EmptyMarker listenerTag) {
    this(controller);
  }
  
  private BreakpointListSelectionHandler(TablePanel controller) {
    super();
    this.owner = controller;
  }
  
   final TablePanel owner;
}
