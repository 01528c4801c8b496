package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener7 implements ActionListener {
  
  private ButtonActionListener7(final ListPanel listPanel) {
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
  
  ButtonActionListener7(final ListPanel panel, final UnusedMarkerD markerD) {
    this(panel);
  }
}
