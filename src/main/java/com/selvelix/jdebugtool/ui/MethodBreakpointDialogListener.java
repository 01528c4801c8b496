package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class MethodBreakpointDialogListener implements ActionListener {
  private static String text;
  final MethodBreakpointDialog owner;

  private MethodBreakpointDialogListener(MethodBreakpointDialog dialog) {
    owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JButton source = (JButton) event.getSource();
      if (source == (MethodBreakpointDialog.getCancelButton(owner))) {
        MethodBreakpointDialog.onCancel(owner);
      } else if (source == (MethodBreakpointDialog.getApplyButton(owner))) {
        owner.apply();
      } else if (source == (MethodBreakpointDialog.getCommandButton(owner))) {
        MethodBreakpointDialog.getController(owner).getController().execute(text);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  MethodBreakpointDialogListener(MethodBreakpointDialog dialog,
                          EmptyMarker token) {
    this(dialog);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "\u0001\u0010\u0044\u001a\u006f\u0013\r\u0048\u0015\u0070\u0010".toCharArray(); // "breakpoints"
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'c' : index % 5 == 1 ? 'b' : index % 5 == 2 ? '!' : index % 5 == 3 ? '{' : '\004')));
    }
    text = new String(cs).intern();
  }
}
