package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfigControllerListener implements ActionListener {
  private static String text;
  final ConfigController controller;

  private ConfigControllerListener(ConfigController configController) {
    controller = configController;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      JButton source = (JButton) event.getSource();
      if (source == (ConfigController.clearButton(controller))) {
        ConfigController.clear(controller);
      } else if (source == (ConfigController.closeButton(controller))) {
        controller.close();
      } else if (source == (ConfigController.copyButton(controller))) {
        ConfigController.owner(controller).panel().show(text);
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable);
    }
  }

  ConfigControllerListener(ConfigController configController,
                           EmptyMarker token) {
    this(configController);
  }

  // Decodes the action text with a rotating five-character XOR key.
  static {
    char[] cs = "".toCharArray();
    int i = (cs = cs).length;
    boolean inRange = true;
    cs = cs;
    for (int index = 0; inRange = index < i; index++) {
      cs[index] = ((char) (cs[index] ^ (index % 5 == 0 ? '3' : index % 5 == 1 ? 'B' : index % 5 == 2 ? 'D' : index % 5 == 3 ? '%' : 'Y')));
    }
    text = new String(cs).intern();
  }
}
