package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class SourcePathEditorToolbarListener implements ActionListener
  {
    private SourcePathEditorToolbarListener(SourcePathPanel outer)
      {
        this.owner = outer;
      }

    SourcePathEditorToolbarListener(SourcePathPanel outer, EmptyMarker marker)
      {
        this(outer);
      }

    public final void actionPerformed(ActionEvent e)
      {
        try
          {
            JButton button = (JButton) e.getSource();

            if (button == SourcePathPanel.getAddButton(owner))
              owner.execute();
            else if (button == SourcePathPanel.getResetButton(owner))
              SourcePathPanel.reset(owner);
            else if (button == SourcePathPanel.getHelpButton(owner))
              SourcePathPanel.getApplication(owner).getController().execute(commandName);
            else if (button == SourcePathPanel.getApplyButton(owner))
              owner.apply();
          }
        catch (Throwable ex)
          {
            ErrorReporter.report(ex);
          }
      }

    private static String commandName;

    static
      {
        char[] c = "\u006e\u0070\u000f\u002d\u0066\u0078\u006f\u001b\u002b\u006d".toCharArray(); // "sourcepath"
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

    final SourcePathPanel owner;
  }
