package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocalsPanelMenuListener implements ActionListener
{
  private static String menuCommand;
  final LocalsPanel owner;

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
  LocalsPanelMenuListener(LocalsPanel owner)
    {
    this.owner = owner;
    }

  public void actionPerformed(final ActionEvent e)
    {
    try
      {
      final JMenuItem src = (JMenuItem) e.getSource();
      if (src == LocalsPanel.getRunItem(owner))
        LocalsPanel.runSelection(owner);
      else if (src == LocalsPanel.getCommandItem(owner))
        LocalsPanel.getContext(owner).getController().execute(menuCommand);
      else if (src == LocalsPanel.getDisableItem(owner))
        LocalsPanel.setSelectionHex(owner, false);
      else if (src == LocalsPanel.getEnableItem(owner))
        LocalsPanel.setSelectionHex(owner, true);
      else if (src == LocalsPanel.getToggleItem(owner))
        LocalsPanel.toggleSelection(owner);
      else if (src == LocalsPanel.getRefreshItem(owner))
        LocalsPanel.refreshTable(owner);
      else if (src == LocalsPanel.getClearItem(owner))
        LocalsPanel.clearTable(owner);
      else if (src == LocalsPanel.getExpandItem(owner))
        LocalsPanel.setExpanded(owner, true);
      else if (src == LocalsPanel.getCollapseItem(owner))
        LocalsPanel.setExpanded(owner, false);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
  } // LocalsPanelMenuListener
