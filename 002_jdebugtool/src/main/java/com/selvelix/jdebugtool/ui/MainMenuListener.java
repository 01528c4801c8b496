package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MainMenuListener implements ActionListener {

  final LogView owner;
  
  private MainMenuListener(LogView owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      JMenuItem mnu = (JMenuItem) e.getSource();
      if (mnu == LogView.getSaveItem(owner)) {
        LogView.save(owner);
      } else if (mnu == LogView.getClearItem(owner)) {
        LogView.clear(owner);
      } else if (mnu == LogView.getHelpItem(owner)) {
        LogView.getContext(owner).getHelp().show(command);
      } else if (mnu == LogView.getCopyItem(owner)) {
        LogView.copy(owner);
      } else if (mnu == LogView.getCloseItem(owner)) {
        LogView.close(owner);
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning view; the tag only selects this overload.
   */
  MainMenuListener(LogView owner, MenuAccessTag tag) {
    this(owner);
  }

  private static String command = new String("".toCharArray()).intern();
}
