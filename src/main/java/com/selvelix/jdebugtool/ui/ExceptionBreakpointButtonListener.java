package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ExceptionBreakpointButtonListener implements ActionListener {
  final ExceptionBreakpointDialog owner;
  private static String text;

  static {
    // the text is kept XOR-masked and unmasked once at class load
    char[] chars = "\u002c\u0024\u0064\u0001\u0023\u003d\u0035\u0068\n\u0020".toCharArray(); // "exceptions"
    for (int pos = 0; pos < chars.length; pos++) {
      int mask;
      switch (pos % 5) {
        case 0:
          mask = 73;
          break;
        case 1:
          mask = 92;
          break;
        case 2:
          mask = 7;
          break;
        case 3:
          mask = 100;
          break;
        default:
          mask = 83;
          break;
      }
      chars[pos] = (char) (chars[pos] ^ mask);
    }
    text = new String(chars).intern();
  }

  ExceptionBreakpointButtonListener(ExceptionBreakpointDialog owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      JButton button = (JButton) event.getSource();
      if (button == ExceptionBreakpointDialog.getDisableButton(owner)) {
        ExceptionBreakpointDialog.setEnabledState(owner, false);
      } else if (button == ExceptionBreakpointDialog.getApplyButton(owner)) {
        owner.apply();
      } else if (button == ExceptionBreakpointDialog.getResetButton(owner)) {
        ExceptionBreakpointDialog.reset(owner);
      } else if (button == ExceptionBreakpointDialog.getCommandButton(owner)) {
        ExceptionBreakpointDialog.getController(owner).getController().execute(text);
      } else if (button == ExceptionBreakpointDialog.getEnableButton(owner)) {
        ExceptionBreakpointDialog.setEnabledState(owner, true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
