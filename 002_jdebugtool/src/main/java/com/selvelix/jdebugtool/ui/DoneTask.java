package com.selvelix.jdebugtool.ui;

final class DoneTask
    implements Runnable
{

    public final void run()
    {
        try
        {
            SwingCallbackDispatcher.getCallStack(dispatcher).update();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    DoneTask(SwingCallbackDispatcher swingcallbackdispatcher)
    {
        dispatcher = swingcallbackdispatcher;
    }

    final SwingCallbackDispatcher dispatcher;
}
