package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class FilesMenuItemListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
      if (menuItem == FilesMenu.getRefreshItem(owner)) {
        owner.refresh(true);
      } else if (menuItem == FilesMenu.getHelpItem(owner)) {
        FilesMenu.getContext(owner).getController().execute(commandName);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  FilesMenuItemListener(FilesMenu controller, FilesMenuAccess syntheticMarker) {
    this(controller);
  }
  
   final FilesMenu owner;
  
  private static String commandName = decode("\u0055\u0008\u002a\u0069\u007c"); // "files"

  // 按固定密钥循环异或还原隐藏的字符串
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 51;
          break;
        case 1:
          key = 97;
          break;
        case 2:
          key = 70;
          break;
        case 3:
          key = 12;
          break;
        default:
          key = 15;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
  
  private FilesMenuItemListener(FilesMenu controller) {
    super();
    this.owner = controller;
  }
}
