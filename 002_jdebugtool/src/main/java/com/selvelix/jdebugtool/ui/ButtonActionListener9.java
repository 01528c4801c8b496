package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener9 implements ActionListener {

  ButtonActionListener9(ButtonPanel3 _owner) {
    owner = _owner;
  }

  final ButtonPanel3 owner;

  public final void actionPerformed(ActionEvent evt) {
    try {
      JButton button = (JButton) (evt.getSource());
      if (button == ButtonPanel3.getPrimaryButton(owner)) {
        ButtonPanel3.handlePrimaryButton(owner);
      } else if (button == ButtonPanel3.getSecondaryButton(owner)) {
        owner.handleSecondaryButton();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
