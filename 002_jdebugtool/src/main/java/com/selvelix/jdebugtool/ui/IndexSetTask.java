package com.selvelix.jdebugtool.ui;

final class IndexSetTask implements Runnable
{
  private int index;
  final SwingCallbackDispatcher owner;
  
  // ctor
  private IndexSetTask(SwingCallbackDispatcher owner, int newIndex)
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
  

  IndexSetTask(SwingCallbackDispatcher owner, int newIndex, ControllerBuilder tag)
    {
    this(owner, newIndex);
    }
} // IndexSetTask
