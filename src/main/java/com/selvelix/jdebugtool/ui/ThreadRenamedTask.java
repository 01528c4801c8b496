package com.selvelix.jdebugtool.ui;

final class ThreadRenamedTask implements Runnable
{
    final SwingCallbackDispatcher owner;

    private ThreadRenamedTask(SwingCallbackDispatcher dispatcher, long id, String name)
    {
        owner = dispatcher;
        this.id = id;
        this.name = name;
    }

    public final void run()
    {
        try
        {
            SwingCallbackDispatcher.getThreadsModel(owner).renameThread(id, name);
            return;
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    ThreadRenamedTask(SwingCallbackDispatcher dispatcher, long id, String name, CallbackDispatcherAccess tag)
    {
        this(dispatcher, id, name);
    }

    private long id;
    private String name;

}
