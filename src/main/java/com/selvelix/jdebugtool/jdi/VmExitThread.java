/*
 * Shuts down a target VM off the caller's thread: run suspends it, asks it to exit with the stored
 * code, then disposes it. The dispose step runs even when suspend or exit failed; a
 * VMDisconnectedException in either step is ignored and any other Throwable is printed.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class VmExitThread extends Thread {

    /**
     * The DebugSessionAccess argument is not stored; this constructor forwards the other three to
     * the private one.
     */
    VmExitThread(DebugSession owner, VirtualMachine vm, int exitCode, DebugSessionAccess marker) {
    	this(owner, vm, exitCode);
    }

    @Override
    public final void run() {
        try {
            this.vm.suspend();
            this.vm.exit(this.exitCode);
        } catch (VMDisconnectedException vMDisconnectedException) {
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            this.vm.dispose();
        } catch (VMDisconnectedException vMDisconnectedException) {
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private VmExitThread(DebugSession owner, VirtualMachine vm, int exitCode) {
        this.owner = owner;
        this.vm = vm;
        this.exitCode = exitCode;
    }

    private VirtualMachine vm;
    private int exitCode;
    final DebugSession owner;
}
