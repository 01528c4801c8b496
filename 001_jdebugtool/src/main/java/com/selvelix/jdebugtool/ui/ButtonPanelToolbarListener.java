package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonPanelToolbarListener implements ActionListener
  {
    private ButtonPanelToolbarListener(ButtonPanel outer)
      {
        this.owner = outer;
      }

    ButtonPanelToolbarListener(ButtonPanel outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();

            if (button == ButtonPanel.getFirstButton(owner))
              owner.execute();
            else if (button == ButtonPanel.getSecondButton(owner))
              ButtonPanel.cancel(owner);
            else if (button == ButtonPanel.getThirdButton(owner))
              ButtonPanel.getController(owner).getHandler().sendCommand(commandName);
            else if (button == ButtonPanel.getFourthButton(owner))
              ButtonPanel.save(owner);
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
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
                  x = 29;
                  break;
                case 1:
                  x = 31;
                  break;
                case 2:
                  x = 122;
                  break;
                case 3:
                  x = 95;
                  break;
                default:
                  x = 5;
                  break;
              }
            c [i] = (char) (c[i] ^ x);
          }
        commandName = new String(c).intern();
      }

    final ButtonPanel owner;
  }
