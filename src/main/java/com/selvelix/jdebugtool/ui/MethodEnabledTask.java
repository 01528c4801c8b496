package com.selvelix.jdebugtool.ui;

final class MethodEnabledTask
	implements Runnable
{

	final SwingCallbackDispatcher owner;

	private MethodEnabledTask(SwingCallbackDispatcher owner, int index, boolean enabled)
	{
		super();
		this.owner = owner;
		this.index = index;
		this.enabled = enabled;
	}

	public final void run()
	{
		try
		{
			SwingCallbackDispatcher.getMethodsModel(owner).setFilterState(index, enabled);
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	MethodEnabledTask(SwingCallbackDispatcher owner, int index, boolean enabled, CallbackDispatcherAccess tag)
	{
		this(owner, index, enabled);
	}

	private int index;
	private boolean enabled;
}
