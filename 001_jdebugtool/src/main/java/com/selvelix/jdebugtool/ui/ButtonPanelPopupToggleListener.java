package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ButtonPanelPopupToggleListener implements ActionListener {
  private JComboBox combo;
  final ButtonPanel owner;

  ButtonPanelPopupToggleListener(ButtonPanel owner0, JComboBox combo0) {
    owner = owner0;
    combo = combo0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      if (combo.isPopupVisible()) {
        combo.hidePopup();
      } else {
        owner.showPopup();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
