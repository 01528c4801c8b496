package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class InfoDialogListener implements ActionListener
{
  private static String[] messages;
  final PopupMenu owner;
  
  // the strings are stored XOR-encoded with a five character key
  static
    {
    messages = new String[2];
    char[] chars = "".toCharArray();
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ "\u004e\u005e\u0005\u005e\u000c".charAt(i % 5));
      }
    messages[0] = new String(chars).intern();

    chars = "".toCharArray();
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ "\u004e\u005e\u0005\u005e\u000c".charAt(i % 5));
      }
    messages[1] = new String(chars).intern();
    }

  // ctor and event handler
  private InfoDialogListener(PopupMenu owner)
    {
    this.owner = owner;
    }

  public final void actionPerformed(final ActionEvent ev)
    {
    try
      {
      JOptionPane.showMessageDialog( PopupMenu.getParentComponent(owner), messages[1], messages[0], JOptionPane.INFORMATION_MESSAGE);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // actionPerformed
  } // InfoDialogListener
