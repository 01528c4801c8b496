/*
 * Disposes a VirtualMachine on a separate thread, so the thread that starts it does not wait for
 * dispose to finish; run never reads the held DebugSession.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class VmDisposer extends Thread {

	final DebugSession context;
    private VirtualMachine vm;

    VmDisposer(final DebugSession context, final VirtualMachine vm) {
        this.context = context;
        this.vm = vm;
    }


    /**
     * {@inheritDoc}
     *
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {
            // A VMDisconnectedException means the connection is already gone, so it is swallowed;
            // any other failure is printed.
            vm.dispose();
        } catch (final VMDisconnectedException expected) {
            // expected
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
