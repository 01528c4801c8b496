/*
 * Runs StreamSource.pump for its owner on a separate thread and prints any Throwable instead of
 * letting it escape run.
 */
package com.selvelix.jdebugtool.jdi;

final class StreamPumpThread
extends Thread {

    @Override
    public final void run() {
        try {
			StreamSource.pump(this.owner);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
    }

    StreamPumpThread(StreamSource source) {
        this.owner = source;
    }

    final StreamSource owner;
}
