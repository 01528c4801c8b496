package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogButtonListener implements ActionListener {

  final AttachDialog owner;

  private AttachDialogButtonListener(AttachDialog owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      JButton button = (JButton) e.getSource();
      if (button == AttachDialog.getOkButton(owner)) {
        AttachDialog.apply(owner);
      } else if (button == AttachDialog.getCancelButton(owner)) {
        owner.cancel();
      } else if (button == AttachDialog.getHelpButton(owner)) {
        AttachDialog.getContext(owner).getController().execute(command);
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning controller; the tag only selects this overload.
   */
  AttachDialogButtonListener(AttachDialog owner, AttachDialogAccess tag) {
    this(owner);
  }

  private static String command = new String("index".toCharArray()).intern();
}
