package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogOwnerApplyListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JButton button = (JButton) actionEvent.getSource();
      if (button == DialogOwner.getButton(owner)) {
        DialogOwner.getController(owner).apply();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  private DialogOwnerApplyListener(DialogOwner dialogOwner) {
    super();
    this.owner = dialogOwner;
  }
  
   final DialogOwner owner;
  
  DialogOwnerApplyListener(DialogOwner dialogOwner, SyntheticMarkerC syntheticMarker) {
    this(dialogOwner);
  }
}
