package com.selvelix.jdebugtool.ui;

final class RefreshRunnable
    implements Runnable
{

    public final void run()
    {
        try
        {
            SwingCallbackDispatcher.getContentPanel(dispatcher).update();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    RefreshRunnable(SwingCallbackDispatcher swingcallbackdispatcher)
    {
        dispatcher = swingcallbackdispatcher;
    }

    final SwingCallbackDispatcher dispatcher;
}
