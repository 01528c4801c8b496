package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class VmExitThread extends Thread {

    VmExitThread(DebugSession evalContext, VirtualMachine virtualMachine, int i, Placeholder marker) {
    	this(evalContext, virtualMachine, i);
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

    private VmExitThread(DebugSession evalContext, VirtualMachine virtualMachine, int i) {
        this.owner = evalContext;
        this.vm = virtualMachine;
        this.exitCode = i;
    }

    private VirtualMachine vm;
    private int exitCode;
    final DebugSession owner;
}
