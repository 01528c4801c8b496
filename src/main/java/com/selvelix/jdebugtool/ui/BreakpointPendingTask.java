package com.selvelix.jdebugtool.ui;

final class BreakpointPendingTask implements Runnable
{
  private int id;
  final SwingCallbackDispatcher owner;
  
  // ctor
  private BreakpointPendingTask(SwingCallbackDispatcher owner, int id)
    {
    this.owner = owner;
    this.id = id;
    }

  public final void run()
    {
    try
      {
      SwingCallbackDispatcher.getTablePanel(owner).setPending(id);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // run
  

  BreakpointPendingTask(SwingCallbackDispatcher owner, int id, CallbackDispatcherAccess tag)
    {
    this(owner, id);
    }
} // BreakpointPendingTask
