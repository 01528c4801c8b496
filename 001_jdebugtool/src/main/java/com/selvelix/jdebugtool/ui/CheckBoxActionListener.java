package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class CheckBoxActionListener implements ActionListener {
  final PanelController owner;

  CheckBoxActionListener(PanelController owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    JCheckBox checkBox = (JCheckBox) event.getSource();
    if (checkBox == PanelController.getCheckBox(owner)) {
      PanelController.toggle(owner);
    }
  }
}
