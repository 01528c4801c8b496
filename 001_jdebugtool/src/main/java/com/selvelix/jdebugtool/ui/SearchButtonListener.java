package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class SearchButtonListener implements ActionListener
  {
    private SearchButtonListener(SearchController outer)
      {
        this.owner = outer;
      }

    SearchButtonListener(SearchController outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == SearchController.getPrevButton(owner))
              owner.execute();
            else if (button == SearchController.getNextButton(owner))
              SearchController.getController(owner).getHandler().sendCommand(commandName);
            else if (button == SearchController.getCloseButton(owner))
              SearchController.close(owner);
          }
        catch (Throwable t)
          {
            ErrorReporter.report(t);
          }
      }

    private static String commandName;

    static
      {
        char[] c = "".toCharArray();
        int len = c.length;
        for (int i = 0; i < len; ++i)
          {
            int x;
            switch (i % 5)
              {
                case 0:
                  x = 56;
                  break;
                case 1:
                  x = 95;
                  break;
                case 2:
                  x = 70;
                  break;
                case 3:
                  x = 70;
                  break;
                default:
                  x = 82;
                  break;
              }
            c [i] = (char) (c[i] ^ x);
          }
        commandName = new String(c).intern();
      }

    final SearchController owner;
  }
