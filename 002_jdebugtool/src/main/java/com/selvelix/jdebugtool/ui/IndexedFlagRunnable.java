package com.selvelix.jdebugtool.ui;

final class IndexedFlagRunnable
	implements Runnable
{

	final SwingCallbackDispatcher owner;

	private IndexedFlagRunnable(SwingCallbackDispatcher swingcallbackdispatcher, int i, boolean flag)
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

	IndexedFlagRunnable(SwingCallbackDispatcher swingcallbackdispatcher, int i, boolean flag, ControllerBuilder controllerbuilder)
	{
		this(swingcallbackdispatcher, i, flag);
	}

	private int index;
	private boolean flag;
}
