package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CommandActionListener3 implements ActionListener {
  
  private CommandActionListener3(final ComboPanel2 panel) {
    super();
    this.owner = panel;
  }
  
  public void actionPerformed(final ActionEvent event) {
    try {
      ComboPanel2.executeCommand(owner);
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  final ComboPanel2 owner;
  
  CommandActionListener3(final ComboPanel2 panel, final SpareMarker markerE) {
    this(panel);
  }
}
