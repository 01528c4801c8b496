/*
 * Starts a thread that runs one call: the EventThread's handler receives that EventThread's
 * request id and VM-dead flag, which are read through static accessors.
 */
package com.selvelix.jdebugtool.jdi;

final class ConnectThread extends Thread {

	final EventThread eventThread;

    ConnectThread(final EventThread eventThread) {
        this.eventThread = eventThread;
    }


    /**
     * {@inheritDoc}
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {
            EventThread.getEventHandler(eventThread).handle(EventThread.getRequestId(eventThread), EventThread.isVmDead(eventThread));
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

}
