package com.selvelix.jdebugtool.ui;

final class DispatcherCounterTask implements Runnable
  {
    private DispatcherCounterTask(SwingCallbackDispatcher outer)
      {
        this.owner = outer;
      }

    DispatcherCounterTask(SwingCallbackDispatcher outer, CallbackDispatcherAccess marker)
      {
        this(outer);
      }

    public final void run()
      {
        SwingCallbackDispatcher.nextCounter(owner);
      }

    final SwingCallbackDispatcher owner;
  }
