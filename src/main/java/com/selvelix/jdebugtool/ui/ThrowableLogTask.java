package com.selvelix.jdebugtool.ui;

final class ThrowableLogTask implements Runnable
  {
    private ThrowableLogTask(SwingCallbackDispatcher outer, Throwable e)
      {
        this.owner = outer;
        this.e = e;
      }

    ThrowableLogTask(SwingCallbackDispatcher outer, Throwable e, CallbackDispatcherAccess marker)
      {
        this(outer, e);
      }

    public final void run()
      {
        ErrorReporter.report(e);
      }

    private Throwable e;

    final SwingCallbackDispatcher owner;
  }
