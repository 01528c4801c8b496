package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener implements ActionListener
{
  private static String buttonCommand;
  final ButtonPanel7 owner;

  // the string is stored XOR-encoded with a five character key
  static
    {
    char[] chars = "\u002c\u000e\u0048\u007e\u0057\u006b\u0055\u004b\u0079\u001a\u006a\u001e\u0059\u006c\u0018\u0023\u000e\u0053\u0061\u0001\u0037\u0054\u005f\u0061\u0000".toCharArray(); // "http://www.debugtools.com"
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ ("\u0044\u007a\u003c\u000e\u006d").charAt(i % 5));
      }
    buttonCommand = new String(chars).intern();
    }

  // ctor and event handler
  private ButtonActionListener(ButtonPanel7 owner)
    {
    this.owner = owner;
    }

  ButtonActionListener(ButtonPanel7 owner, Marker unused)
    {
    this(owner);
    }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      {
      final JButton b = (JButton) e.getSource();
      if (b == ButtonPanel7.getMainButton(owner))
        owner.performMainAction();
      else if ((b == ButtonPanel7.getLaunchButton(owner)) || (b == ButtonPanel7.getAltLaunchButton(owner)))
        Launcher.launch(buttonCommand);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // ButtonActionListener
