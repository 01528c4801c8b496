/*
 * Reacts to clicks on a FilterDialog's buttons: OK marks the dialog confirmed and closes it, while
 * Cancel closes it without touching the confirmed flag.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FilterDialogListener implements ActionListener {
  final FilterDialog dialog;

  private FilterDialogListener(FilterDialog filterDialog) {
    dialog = filterDialog;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    try {
      // The cast assumes only JButtons are registered; any other source throws, and the catch
      // hands that to ErrorReporter.
      JButton source = ((JButton) event.getSource());
      if (source == (FilterDialog.okButton(dialog))) {
        FilterDialog.setConfirmed(dialog, true);
        dialog.close();
      } else if (source == (FilterDialog.cancelButton(dialog))) {
        dialog.close();
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  /**
   * The marker argument is ignored; only the dialog is kept.
   */
  FilterDialogListener(FilterDialog filterDialog, EmptyMarker token) {
    this(filterDialog);
  }
}
