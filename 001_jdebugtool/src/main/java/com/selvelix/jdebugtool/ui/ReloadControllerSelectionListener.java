package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ReloadControllerSelectionListener implements ListSelectionListener {
  @Override
  public final void valueChanged(ListSelectionEvent selectionEvent) {
    try {
      if (!selectionEvent.getValueIsAdjusting()) {
        owner.updateSelection();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  ReloadControllerSelectionListener(ReloadController controller, EmptyMarker listenerTag) {
    this(controller);
  }
  
  private ReloadControllerSelectionListener(ReloadController controller) {
    super();
    this.owner = controller;
  }
  
   final ReloadController owner;
}
