package com.selvelix.jdebugtool.ui;

final class ErrorHandlerTask implements Runnable
  {
    private ErrorHandlerTask(LogPanel2 outer)
      {
        this.owner = outer;
      }

    ErrorHandlerTask(LogPanel2 outer, LogPanel2Marker marker)
      {
        this(outer);
      }

    public final void run()
      {
        LogPanel2.flush(owner);
      }

    final LogPanel2 owner;
  }
