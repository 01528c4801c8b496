package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class MethodBreakpointComboEnterListener implements ActionListener {
  MethodBreakpointComboEnterListener(MethodBreakpointDialog _owner, JComboBox _comboBox) {
    owner = _owner;
    comboBox = _comboBox;
  }

  final MethodBreakpointDialog owner;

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
