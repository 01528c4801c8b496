package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ListPanelButtonListener implements ActionListener {
  
  private ListPanelButtonListener(final ListPanel listPanel) {
    super();
    this.owner = listPanel;
  }
  
  public final void actionPerformed(final ActionEvent event) {
    try {
      final JButton source = (JButton)event.getSource();
      if (source == ListPanel.getPrimaryButton(owner)) {
        ListPanel.onPrimaryButton(owner);
        return;
      }
      if (source == ListPanel.getRefreshButton(owner)) owner.refresh();
    } catch (Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  final ListPanel owner;
  
  ListPanelButtonListener(final ListPanel panel, final ListPanelAccess access) {
    this(panel);
  }
}
