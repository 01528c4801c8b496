package com.selvelix.jdebugtool.ui;

final class CallStackClearTask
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

    CallStackClearTask(SwingCallbackDispatcher swingcallbackdispatcher)
    {
        dispatcher = swingcallbackdispatcher;
    }

    final SwingCallbackDispatcher dispatcher;
}
