package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class GoToLineComboEnterListener implements ActionListener {

  final GoToLineDialog owner;
  private JComboBox combo;
  
  GoToLineComboEnterListener(GoToLineDialog owner, JComboBox combo) {
    this.owner = owner;
    this.combo = combo;
  }
  
  public final void actionPerformed(ActionEvent e) {
    try {
      if (combo.isPopupVisible())
        combo.hidePopup();
      else
        owner.commitSelection();
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
}
