package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener implements ActionListener
{
  private static String menuCommand;
  final DebugTable owner;

  // the string is stored XOR-encoded with a five character key
  static
    {
    char[] chars = "\u0067\u0013\u0061\u0066\u0046\u0078".toCharArray(); // "locals"
    for (int i = 0, max = chars.length;i < max;i++)
      {
      chars[i] = (char)(chars[i] ^ ("\u000b\u007c\u0002\u0007\u002a").charAt(i % 5));
      }
    menuCommand = new String(chars).intern();
    }

  // ctor and event handler
  MenuActionListener(DebugTable owner)
    {
    this.owner = owner;
    }

  public void actionPerformed(final ActionEvent e)
    {
    try
      {
      final JMenuItem src = (JMenuItem) e.getSource();
      if (src == DebugTable.getRunItem(owner))
        DebugTable.runSelection(owner);
      else if (src == DebugTable.getCommandItem(owner))
        DebugTable.getContext(owner).getController().execute(menuCommand);
      else if (src == DebugTable.getDisableItem(owner))
        DebugTable.setSelectionHex(owner, false);
      else if (src == DebugTable.getEnableItem(owner))
        DebugTable.setSelectionHex(owner, true);
      else if (src == DebugTable.getToggleItem(owner))
        DebugTable.toggleSelection(owner);
      else if (src == DebugTable.getRefreshItem(owner))
        DebugTable.refreshTable(owner);
      else if (src == DebugTable.getClearItem(owner))
        DebugTable.clearTable(owner);
      else if (src == DebugTable.getExpandItem(owner))
        DebugTable.setExpanded(owner, true);
      else if (src == DebugTable.getCollapseItem(owner))
        DebugTable.setExpanded(owner, false);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // MenuActionListener
