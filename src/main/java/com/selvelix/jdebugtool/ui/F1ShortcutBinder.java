/*
 * Binds the F1 key to a help action on Swing components, and keeps one help session for each
 * binder. bindF1 registers a CommandAction for a page under one shared action key. showHelp
 * creates the HelpSession on first use, resets it and shows the requested page. closeHelp closes
 * the session only if one has been created.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

final class F1ShortcutBinder {
  final void showHelp(String pageName) {
    if (helpDialog == null) {
      helpDialog = new HelpSession(context);
    }
    // reset runs before every show, including when the session is reused.
    helpDialog.reset();
    helpDialog.show(pageName);
  }
  
  F1ShortcutBinder(DebugContext context) {
    this.context = context;
  }
  
  final void closeHelp() {
    if (helpDialog != null) {
      helpDialog.close();
    }
  }
  
  private static String actionKey = decode("\u002d\u0036\u005b\u0050"); // "help"

  // 按固定密钥循环异或还原隐藏的字符串
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 69;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 55;
          break;
        case 3:
          key = 32;
          break;
        default:
          key = 61;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes every binding share one instance of the action key string.
    return new String(chars).intern();
  }
  
  static final void bindF1(DebugContext context, JComponent button, String pageName) {
    ActionMap map = button.getActionMap();
    CommandAction action = new CommandAction(context, pageName, null);
    KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
    // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, F1 fires while focus is on the button or on any
    // component inside it.
    button.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(f1Key, actionKey);
    map.put(actionKey, action);
  }
  
   private HelpSession helpDialog;
  
  private DebugContext context;
}
