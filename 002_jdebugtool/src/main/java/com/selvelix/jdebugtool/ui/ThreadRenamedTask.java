package com.selvelix.jdebugtool.ui;

final class ThreadRenamedTask implements Runnable
{
    final SwingCallbackDispatcher owner;

    private ThreadRenamedTask(SwingCallbackDispatcher swingcallbackdispatcher, long id, String name)
    {
        owner = swingcallbackdispatcher;
        this.id = id;
        this.name = name;
    }

    public final void run()
    {
        try
        {
            SwingCallbackDispatcher.getThreadsModel(owner).updateNote(id, name);
            return;
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    ThreadRenamedTask(SwingCallbackDispatcher swingcallbackdispatcher, long id, String name, CallbackDispatcherAccess controllerbuilder)
    {
        this(swingcallbackdispatcher, id, name);
    }

    private long id;
    private String name;

}
