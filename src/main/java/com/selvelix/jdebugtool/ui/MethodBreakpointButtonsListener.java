package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class MethodBreakpointButtonsListener implements ActionListener
  {
    private MethodBreakpointButtonsListener(MethodBreakpointDialog outer)
      {
        this.owner = outer;
      }

    MethodBreakpointButtonsListener(MethodBreakpointDialog outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();
            if (button == MethodBreakpointDialog.getApplyButton(owner))
              owner.apply();
            else if (button == MethodBreakpointDialog.getCommandButton(owner))
              MethodBreakpointDialog.getController(owner).getController().execute(commandName);
            else if (button == MethodBreakpointDialog.getCancelButton(owner))
              MethodBreakpointDialog.onCancel(owner);
          }
        catch (Throwable t)
          {
            ErrorReporter.report(t);
          }
      }

    private static String commandName;

    static
      {
        char[] c = "\u005a\u002d\u0023\u0027\u0039\u0048\u0030\u002f\u0028\u0026\u004b".toCharArray(); // "breakpoints"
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

    final MethodBreakpointDialog owner;
  }
