package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class PopupOwnerToolbarListener implements ActionListener {
  final PopupOwner owner;
  private static String text;

  static {
    // the text is kept XOR-masked and unmasked once at class load
    char[] chars = "".toCharArray();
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

  PopupOwnerToolbarListener(PopupOwner owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      JButton button = (JButton) event.getSource();
      if (button == PopupOwner.getRefreshButton(owner)) {
        PopupOwner.setBusy(owner, false);
      } else if (button == PopupOwner.getClearButton(owner)) {
        owner.reset();
      } else if (button == PopupOwner.getStopButton(owner)) {
        PopupOwner.stop(owner);
      } else if (button == PopupOwner.getCopyButton(owner)) {
        PopupOwner.getHost(owner).getPanel().copy(text);
      } else if (button == PopupOwner.getStartButton(owner)) {
        PopupOwner.setBusy(owner, true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
