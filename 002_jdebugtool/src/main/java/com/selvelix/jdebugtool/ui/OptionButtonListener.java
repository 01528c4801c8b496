package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class OptionButtonListener implements ActionListener {

  final ClearController owner;

  private OptionButtonListener(ClearController owner) {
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
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  OptionButtonListener(ClearController owner, OptionAccessTag tag) {
    this(owner);
  }

  private static String command = new String("index".toCharArray()).intern();
}
