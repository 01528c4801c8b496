package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadControllerReloadListener implements ActionListener
  {
    private ReloadControllerReloadListener(ReloadController owner)
      {
        this.owner = owner;
      }

    ReloadControllerReloadListener(ReloadController owner, EmptyMarker marker)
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
            ErrorReporter.report(ex);
          }
      }

    final ReloadController owner;
  }
