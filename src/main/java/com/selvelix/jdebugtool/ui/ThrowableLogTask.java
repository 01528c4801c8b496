/*
 * Wraps a Throwable as a Runnable whose run method passes it to ErrorReporter, so the report
 * happens on whatever thread executes the task.
 */
package com.selvelix.jdebugtool.ui;

final class ThrowableLogTask implements Runnable
  {
    private ThrowableLogTask(SwingCallbackDispatcher outer, Throwable error)
      {
        this.owner = outer;
        this.error = error;
      }

    /**
     * Package-visible constructor that delegates to the private one.
     */
    ThrowableLogTask(SwingCallbackDispatcher outer, Throwable error, CallbackDispatcherAccess marker)
      {
        this(outer, error);
      }

    public final void run()
      {
        ErrorReporter.report(error);
      }

    private Throwable error;

    final SwingCallbackDispatcher owner;
  }
