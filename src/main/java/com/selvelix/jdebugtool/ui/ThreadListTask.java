package com.selvelix.jdebugtool.ui;

import java.util.List;

final class ThreadListTask implements Runnable
{
  private List items;
  private boolean flag;
  final SwingCallbackDispatcher owner;
  
  // ctor
  private ThreadListTask(SwingCallbackDispatcher owner, List items, boolean flag)
    {
    this.owner = owner;
    this.items = items;
    this.flag = flag;
    }

 public final void run()
    {
    try
      {
      SwingCallbackDispatcher.getThreadsModel(owner).setRows(items, flag);
      SwingCallbackDispatcher.getMainWindow(owner).showThreads(items);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    } // run
  

  ThreadListTask(SwingCallbackDispatcher owner, List items, boolean flag, CallbackDispatcherAccess tag)
    {
    this(owner, items, flag);
    }
} // ThreadListTask
