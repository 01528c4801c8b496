package com.selvelix.jdebugtool.ui;

final class MethodEnabledTask
	implements Runnable
{

	final SwingCallbackDispatcher owner;

	private MethodEnabledTask(SwingCallbackDispatcher swingcallbackdispatcher, int i, boolean flag)
	{
		super();
		owner = swingcallbackdispatcher;
		index = i;
		this.flag = flag;
	}

	public final void run()
	{
		try
		{
			SwingCallbackDispatcher.getMethodsModel(owner).setFilterState(index, flag);
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	MethodEnabledTask(SwingCallbackDispatcher swingcallbackdispatcher, int i, boolean flag, CallbackDispatcherAccess controllerbuilder)
	{
		this(swingcallbackdispatcher, i, flag);
	}

	private int index;
	private boolean flag;
}
