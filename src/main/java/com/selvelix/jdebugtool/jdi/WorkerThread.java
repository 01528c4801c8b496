/*
 * Runs, on its own thread, the handler fetched from the owning ThreadHost with its request id and
 * VM-dead flag, printing any Throwable's stack trace.
 */
package com.selvelix.jdebugtool.jdi;

final class WorkerThread extends Thread {

    final ThreadHost owner;

    WorkerThread(ThreadHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ThreadHost.getHandler(owner).handle(ThreadHost.getRequestId(owner), ThreadHost.isVmDead(owner));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
