package com.selvelix.jdebugtool.ui;

final class ThrowableLogTask implements Runnable
  {
    private ThrowableLogTask(LogPanel2 outer, Throwable e)
      {
        this.owner = outer;
        this.e = e;
      }

    ThrowableLogTask(LogPanel2 outer, Throwable e, LogPanel2Marker marker)
      {
        this(outer, e);
      }

    public final void run()
      {
        ErrorLog.log(e);
      }

    private Throwable e;

    final LogPanel2 owner;
  }
