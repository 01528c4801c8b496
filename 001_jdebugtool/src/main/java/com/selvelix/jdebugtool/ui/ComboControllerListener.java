package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ComboControllerListener implements ActionListener {
  private static String text;
  final ComboController controller;

  private ComboControllerListener(ComboController comboController) {
    controller = comboController;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JButton source = (JButton) event.getSource();
      if (source == (ComboController.clearButton(controller))) {
        ComboController.clear(controller);
      } else if (source == (ComboController.closeButton(controller))) {
        controller.close();
      } else if (source == (ComboController.copyButton(controller))) {
        ComboController.owner(controller).panel().show(text);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ComboControllerListener(ComboController comboController,
                          EmptyMarker token) {
    this(comboController);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "".toCharArray();
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? 'c' : index % 5 == 1 ? 'b' : index % 5 == 2 ? '!' : index % 5 == 3 ? '{' : '\004')));
    }
    text = new String(cs).intern();
  }
}
