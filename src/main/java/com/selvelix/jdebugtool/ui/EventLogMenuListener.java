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
      JMenuItem item = (JMenuItem) e.getSource();
      if (item == LogTable.getSaveItem(owner)) {
        LogTable.save(owner);
      } else if (item == LogTable.getClearItem(owner)) {
        LogTable.clearLog(owner);
      } else if (item == LogTable.getHelpItem(owner)) {
        LogTable.getContext(owner).getController().execute(command);
      } else if (item == LogTable.getCopyItem(owner)) {
        LogTable.copy(owner);
      } else if (item == LogTable.getCloseItem(owner)) {
        LogTable.close(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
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
