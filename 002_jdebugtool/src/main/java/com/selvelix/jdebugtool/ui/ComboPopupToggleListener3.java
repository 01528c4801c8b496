package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboPopupToggleListener3 implements ActionListener {
  ComboPopupToggleListener3(DialogPanel _owner, JComboBox _comboBox) {
    owner = _owner;
    comboBox = _comboBox;
  }

  final DialogPanel owner;

  private JComboBox comboBox;

  public final void actionPerformed(ActionEvent e) {
    try {
      if (comboBox.isPopupVisible()) {
        comboBox.hidePopup();
      } else {
        owner.showPopup();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
