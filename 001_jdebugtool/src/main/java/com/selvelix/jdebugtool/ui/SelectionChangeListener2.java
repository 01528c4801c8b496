package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener2 implements ListSelectionListener {
  @Override
  public final void valueChanged(ListSelectionEvent selectionEvent) {
    try {
      if (!selectionEvent.getValueIsAdjusting()) {
        owner.updateSelection();
      }
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }
  
  SelectionChangeListener2(ReloadController controller, ListenerTag2 listenerTag) {
    this(controller);
  }
  
  private SelectionChangeListener2(ReloadController controller) {
    super();
    this.owner = controller;
  }
  
   final ReloadController owner;
}
