package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class InfoDialogListener implements ActionListener
{
  private static String[] messages;
  final SourceFilesPanel owner;
  
  // the strings are stored XOR-encoded with a five character key
  static
    {
    messages = new String[2];
    char[] chars = "\u001d\u0031\u0070\u002c\u006f\u002b\u007e\u0043\u0037\u0060\u002b\u002d".toCharArray(); // "Source Files"
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ "\u004e\u005e\u0005\u005e\u000c".charAt(i % 5));
      }
    messages[0] = new String(chars).intern();

    chars = "\u001a\u0036\u0060\u007e\u007f\u0021\u002b\u0077\u003d\u0069\u006e\u0038\u006c\u0032\u0069\u003d\u007e\u0066\u0031\u0061\u002b\u007e\u0063\u002c\u0063\u0023\u007e\u0071\u0036\u0069\u006e\u002d\u006a\u002b\u007e\u002d\u003b\u0025\u002e\u006d\u003a\u0036\u002b\u007e\u005f\u002b\u002a\u0025\u0037\u0078\u006e\u0037\u006b\u007e\u0078\u0026\u003b\u0025\r\u0063\u003b\u002c\u0066\u003b\u002c\u001e\u003f\u0071\u0036\u002c\u002b\u003a\u006c\u002a\u0063\u003c\u0070".toCharArray(); // "The source files come from the source path. Set it in the Source Path editor."
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ "\u004e\u005e\u0005\u005e\u000c".charAt(i % 5));
      }
    messages[1] = new String(chars).intern();
    }

  // ctor and event handler
  InfoDialogListener(SourceFilesPanel owner)
    {
    this.owner = owner;
    }

  public final void actionPerformed(final ActionEvent ev)
    {
    try
      {
      JOptionPane.showMessageDialog( SourceFilesPanel.getParentComponent(owner), messages[1], messages[0], JOptionPane.INFORMATION_MESSAGE);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // actionPerformed
  } // InfoDialogListener
