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

    CallStackClearTask(SwingCallbackDispatcher dispatcher)
    {
        this.dispatcher = dispatcher;
    }

    final SwingCallbackDispatcher dispatcher;
}
