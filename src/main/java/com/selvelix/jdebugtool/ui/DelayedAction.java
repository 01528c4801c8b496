/*
 * Runnable that applies a mode to the dispatcher's main window. Modes 0, 7 and 2 are applied at
 * once, and any other mode is applied after one 250 ms Swing timer delay. Any throwable goes to
 * ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.Timer;

final class DelayedAction
    implements Runnable
{

    public final void run()
    {
        try
        {
            if(mode == 0 || mode == 7 || mode == 2)
            {
                SwingCallbackDispatcher.getMainWindow(dispatcher).applyMode(mode);
                return;
            }
            // For a deferred mode, the listener gets the dispatcher, the mode, and the value that
            // incrementCounter returns when the timer is scheduled.
            Timer timer = new Timer(250, new DelayedModeTimerListener(dispatcher, SwingCallbackDispatcher.incrementCounter(dispatcher), mode, null));
            // Without this, the timer would fire every 250 ms instead of once.
            timer.setRepeats(false);
            timer.start();
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    private DelayedAction(SwingCallbackDispatcher dispatcher, int mode)
    {
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    /**
     * The tag argument is ignored and only selects this constructor.
     */
    DelayedAction(SwingCallbackDispatcher dispatcher, int mode, CallbackDispatcherAccess tag)
    {
        this(dispatcher, mode);
    }

    final SwingCallbackDispatcher dispatcher;
    private int mode;
}
