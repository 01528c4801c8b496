package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener
  {
    private ReloadActionListener(ReloadController owner)
      {
        this.owner = owner;
      }

    ReloadActionListener(ReloadController owner, ReloadControllerMarker marker)
      {
        this(owner);
      }

    public void actionPerformed(ActionEvent e)
      {
        try
          {
            ReloadController.reload(owner);
          }
        catch (Throwable ex)
          {
            ErrorLog.log(ex);
          }
      }

    final ReloadController owner;
  }
