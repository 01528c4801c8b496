package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ReloadControllerItemListener implements ActionListener {
  final ReloadController owner;

  ReloadControllerItemListener(ReloadController owner0) {
    owner = owner0;
  }

  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem item = (JMenuItem) event.getSource();
      if (item == ReloadController.getReloadItem(owner)) {
        ReloadController.reload(owner);
      } else if (item == ReloadController.getResetItem(owner)) {
        ReloadController.reset(owner);
      } else if (item == ReloadController.getEnableItem(owner)) {
        ReloadController.setAllEnabled(owner, false);
      } else if (item == ReloadController.getDisableItem(owner)) {
        ReloadController.setAllDisabled(owner, false);
      } else if (item == ReloadController.getSelectItem(owner)) {
        ReloadController.setAllEnabled(owner, true);
      } else if (item == ReloadController.getDeselectItem(owner)) {
        ReloadController.setAllDisabled(owner, true);
      } else if (item == ReloadController.getHelpItem(owner)) {
        ReloadController.showHelp(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
