package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class LineBreakpointDialogButtonListener implements ActionListener {
  private static String text;
  final LineBreakpointDialog owner;

  private LineBreakpointDialogButtonListener(LineBreakpointDialog dialog) {
    owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JButton source = (JButton) event.getSource();
      if (source == (LineBreakpointDialog.getOkButton(owner))) {
        LineBreakpointDialog.primaryAction(owner);
      } else if (source == (LineBreakpointDialog.getCancelButton(owner))) {
        owner.close();
      } else if (source == (LineBreakpointDialog.getHelpButton(owner))) {
        LineBreakpointDialog.getContext(owner).getController().execute(text);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  LineBreakpointDialogButtonListener(LineBreakpointDialog dialog,
                           EmptyMarker token) {
    this(dialog);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "\u0051\u0030\u0021\u0044\u0032\u0043\u002d\u002d\u004b\u002d\u0040".toCharArray(); // "breakpoints"
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? '3' : index % 5 == 1 ? 'B' : index % 5 == 2 ? 'D' : index % 5 == 3 ? '%' : 'Y')));
    }
    text = new String(cs).intern();
  }
}
