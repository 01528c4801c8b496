package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class EventLogMenuListener implements ActionListener {

  final LogTable owner;
  
  private EventLogMenuListener(LogTable owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    try {
      JMenuItem mnu = (JMenuItem) e.getSource();
      if (mnu == LogTable.getSaveItem(owner)) {
        LogTable.save(owner);
      } else if (mnu == LogTable.getClearItem(owner)) {
        LogTable.clearLog(owner);
      } else if (mnu == LogTable.getHelpItem(owner)) {
        LogTable.getContext(owner).getController().execute(command);
      } else if (mnu == LogTable.getCopyItem(owner)) {
        LogTable.copy(owner);
      } else if (mnu == LogTable.getCloseItem(owner)) {
        LogTable.close(owner);
      }
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the owning view; the tag only selects this overload.
   */
  EventLogMenuListener(LogTable owner, MenuAccessTag tag) {
    this(owner);
  }

  private static String command = new String("log".toCharArray()).intern();
}
