package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class TwoButtonListPanelListener implements ActionListener {

  TwoButtonListPanelListener(TwoButtonListPanel owner) {
    this.owner = owner;
  }

  final TwoButtonListPanel owner;

  public final void actionPerformed(ActionEvent evt) {
    try {
      JButton button = (JButton) (evt.getSource());
      if (button == TwoButtonListPanel.getPrimaryButton(owner)) {
        TwoButtonListPanel.handlePrimaryButton(owner);
      } else if (button == TwoButtonListPanel.getSecondaryButton(owner)) {
        owner.handleSecondaryButton();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
