package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ActionPanelRunListener implements ActionListener {
  final ActionPanel owner;

  ActionPanelRunListener(ActionPanel owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      JButton button = (JButton) event.getSource();
      if (button == ActionPanel.getButton(owner)) {
        ActionPanel.run(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
