package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ExceptionBreakpointComboToggleListener implements ActionListener {
  ExceptionBreakpointComboToggleListener(ExceptionBreakpointDialog popupOwner, JComboBox comboBox) {
    this.owner = popupOwner;
    this.combo = comboBox;
  }
  
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      if (combo.isPopupVisible()) {
        combo.hidePopup();
      } else {
        owner.openPopup();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
   final ExceptionBreakpointDialog owner;
   private JComboBox combo;
}
