package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClickListener implements ActionListener {
  
  private ClickListener(final ComboOwner component) {
    super();
    this.owner = component;
  }
  
  public final void actionPerformed(final ActionEvent event) {
    try {
      owner.apply();
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  final ComboOwner owner;
  
  ClickListener(final ComboOwner component, final ReservedSlotOne slotSix) {
    this(component);
  }
}
