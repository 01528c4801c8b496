package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener implements ActionListener
{
  private static String buttonCommand;
  final ButtonPanel owner;

  // the string is stored XOR-encoded with a five character key
  static
    {
    char[] chars = "".toCharArray();
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ ("\u0044\u007a\u003c\u000e\u006d").charAt(i % 5));
      }
    buttonCommand = new String(chars).intern();
    }

  // ctor and event handler
  private ButtonActionListener(ButtonPanel owner)
    {
    this.owner = owner;
    }

  public final void actionPerformed(final ActionEvent e)
    {
    try
      {
      final JButton b = (JButton) e.getSource();
      if (b == ButtonPanel.getMainButton(owner))
        owner.performMainAction();
      else if ((b == ButtonPanel.getLaunchButton(owner)) || (b == ButtonPanel.getAltLaunchButton(owner)))
        Launcher.launch(buttonCommand);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // ButtonActionListener
