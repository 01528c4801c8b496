package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ClearButtonListener implements ActionListener {

  final ClearController owner;

  private ClearButtonListener(ClearController owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      JButton button = (JButton) e.getSource();
      if (button == ClearController.getOkButton(owner)) {
        ClearController.apply(owner);
      } else if (button == ClearController.getCancelButton(owner)) {
        owner.cancel();
      } else if (button == ClearController.getHelpButton(owner)) {
        ClearController.getContext(owner).getController().execute(command);
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning controller; the tag only selects this overload.
   */
  ClearButtonListener(ClearController owner, ButtonAccessTag tag) {
    this(owner);
  }

  private static String command = new String("index".toCharArray()).intern();
}
