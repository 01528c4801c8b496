package com.selvelix.jdebugtool.ui;

final class IdNameRunnable implements Runnable
{
    final SwingCallbackDispatcher owner;

    private IdNameRunnable(SwingCallbackDispatcher swingcallbackdispatcher, long id, String name)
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

    IdNameRunnable(SwingCallbackDispatcher swingcallbackdispatcher, long id, String name, ControllerBuilder controllerbuilder)
    {
        this(swingcallbackdispatcher, id, name);
    }

    private long id;
    private String name;

}
