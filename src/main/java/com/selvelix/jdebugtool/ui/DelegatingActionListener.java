/*
 * Runs FindDialog.handleAction for the owning dialog whenever an action fires, and passes any
 * Throwable to ErrorReporter.report so that it does not escape actionPerformed.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    try {
      FindDialog.handleAction(owner);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  /**
   * Ignores the EmptyMarker argument and only hands the dialog on to the private constructor.
   */
  DelegatingActionListener(FindDialog findDialog, EmptyMarker accessToken) {
    this(findDialog);
  }
  
  private DelegatingActionListener(FindDialog findDialog) {
    super();
    this.owner = findDialog;
  }
  
   final FindDialog owner;
}
