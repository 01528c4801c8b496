package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class OptionButtonListener implements ActionListener {

  final OptionPanel owner;

  private OptionButtonListener(OptionPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      JButton button = (JButton) e.getSource();
      if (button == OptionPanel.getOkButton(owner)) {
        OptionPanel.apply(owner);
      } else if (button == OptionPanel.getCancelButton(owner)) {
        owner.cancel();
      } else if (button == OptionPanel.getHelpButton(owner)) {
        OptionPanel.getContext(owner).getHelp().show(command);
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning panel; the tag only selects this overload.
   */
  OptionButtonListener(OptionPanel owner, OptionAccessTag tag) {
    this(owner);
  }

  private static String command = new String("".toCharArray()).intern();
}
