package com.selvelix.jdebugtool.ui;

final class ErrorHandlerTask implements Runnable
  {
    private ErrorHandlerTask(SwingCallbackDispatcher outer)
      {
        this.owner = outer;
      }

    ErrorHandlerTask(SwingCallbackDispatcher outer, ControllerBuilder marker)
      {
        this(outer);
      }

    public final void run()
      {
        SwingCallbackDispatcher.nextCounter(owner);
      }

    final SwingCallbackDispatcher owner;
  }
