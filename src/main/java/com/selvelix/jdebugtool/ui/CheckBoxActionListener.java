/*
 * Relays check-box action events to the owning CheckBoxHost so it can update its state from the
 * box.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class CheckBoxActionListener implements ActionListener {
  final CheckBoxHost owner;

  CheckBoxActionListener(CheckBoxHost owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    JCheckBox checkBox = (JCheckBox) event.getSource();
    // Events from any other check box sharing this listener are ignored.
    if (checkBox == CheckBoxHost.getCheckBox(owner)) {
      CheckBoxHost.updateFromCheckBox(owner);
    }
  }
}
