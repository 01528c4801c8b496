package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogOwnerApplyListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JButton button = (JButton) actionEvent.getSource();
      if (button == ChoicePanel.getEvaluateButton(owner)) {
        ChoicePanel.getOwner(owner).apply();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  private DialogOwnerApplyListener(ChoicePanel dialogOwner) {
    super();
    this.owner = dialogOwner;
  }
  
   final ChoicePanel owner;
  
  DialogOwnerApplyListener(ChoicePanel dialogOwner, EvaluateButtonPanelAccess syntheticMarker) {
    this(dialogOwner);
  }
}
