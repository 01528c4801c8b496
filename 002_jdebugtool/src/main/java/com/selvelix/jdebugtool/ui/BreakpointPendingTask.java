package com.selvelix.jdebugtool.ui;

final class BreakpointPendingTask implements Runnable
{
  private int index;
  final SwingCallbackDispatcher owner;
  
  // ctor
  private BreakpointPendingTask(SwingCallbackDispatcher owner, int newIndex)
    {
    this.owner = owner;
    index = newIndex;
    }

  public final void run()
    {
    try
      {
      SwingCallbackDispatcher.getTablePanel(owner).setPending(index);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // run
  

  BreakpointPendingTask(SwingCallbackDispatcher owner, int newIndex, CallbackDispatcherAccess tag)
    {
    this(owner, newIndex);
    }
} // BreakpointPendingTask
