package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogOwnerApplyListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JButton button = (JButton) actionEvent.getSource();
      if (button == EvaluateButtonPanel.getEvaluateButton(owner)) {
        EvaluateButtonPanel.getOwner(owner).apply();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  private DialogOwnerApplyListener(EvaluateButtonPanel panel) {
    super();
    this.owner = panel;
  }
  
   final EvaluateButtonPanel owner;
  
  DialogOwnerApplyListener(EvaluateButtonPanel panel, EvaluateButtonPanelAccess syntheticMarker) {
    this(panel);
  }
}
