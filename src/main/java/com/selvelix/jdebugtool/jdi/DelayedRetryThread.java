/*
 * On its own thread, waits three seconds and then asks the DebugSession to retry the index given
 * at construction.
 */
package com.selvelix.jdebugtool.jdi;

final class DelayedRetryThread extends Thread {

	final DebugSession context;
    private int index;


    DelayedRetryThread(final DebugSession context, final int index) {
        this.context = context;
        this.index = index;
    }


    /**
     * {@inheritDoc}
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {
            // If the thread is interrupted during this 3000 ms wait, the retry is skipped.
            Thread.sleep(3000L);

            context.retry(index);
        } catch (final InterruptedException e) {
            // expected
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
