package com.selvelix.jdebugtool.jdi;

import java.util.Map;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.LaunchingConnector;
import com.sun.jdi.event.AccessWatchpointEvent;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.ClassUnloadEvent;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.MethodExitEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.ThreadDeathEvent;
import com.sun.jdi.event.ThreadStartEvent;
import com.sun.jdi.event.VMStartEvent;

// The engine core: owns the target VM, launches or attaches to it, and takes the events of its event loop.
public final class DebugSession {
    // states of the target VM, as the listener is told them
    public static final int NOT_CONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int SUSPENDED = 2;
    public static final int RUNNING = 3;

    private final ValueListener listener;
    private final EventHandler logger;
    private VirtualMachine vm;
    private Process process;
    private Thread[] pumps = new Thread[0];
    private String target;
    private int requestId;

    public DebugSession(ValueListener listener, EventHandler logger) {
        this.listener = listener;
        this.logger = logger;
    }

    // Starts mainClass (with its arguments) in a new VM; options are VM options such as the class path.
    public synchronized void launch(String mainClass, String options) throws Exception {
        checkIdle();
        listener.onPageLoaded(CONNECTING, "Launching " + mainClass);
        LaunchingConnector connector = Bootstrap.virtualMachineManager().defaultConnector();
        Map args = connector.defaultArguments();
        ((Connector.Argument) args.get("main")).setValue(mainClass);
        ((Connector.Argument) args.get("options")).setValue(options == null ? "" : options);
        ((Connector.Argument) args.get("suspend")).setValue("true");
        logger.info("launching " + mainClass + " with " + options);
        VirtualMachine launched = connector.launch(args);
        Process p = launched.process();
        pumps = new Thread[] {new StreamPumpThread(new StreamSource(p.getInputStream(), false, listener)),
                new StreamPumpThread(new StreamSource(p.getErrorStream(), true, listener))};
        for (int i = 0; i < pumps.length; i++) {
            pumps[i].start();
        }
        start(launched, p, mainClass);
    }

    // Attaches to a VM that listens for a debugger on host:port.
    public synchronized void attach(String host, int port) throws Exception {
        checkIdle();
        String address = host + ":" + port;
        listener.onPageLoaded(CONNECTING, "Attaching to " + address);
        AttachingConnector connector = null;
        for (Object c : Bootstrap.virtualMachineManager().attachingConnectors()) {
            if (((Connector) c).name().equals("com.sun.jdi.SocketAttach")) {
                connector = (AttachingConnector) c;
            }
        }
        Map args = connector.defaultArguments();
        ((Connector.Argument) args.get("hostname")).setValue(host);
        ((Connector.Argument) args.get("port")).setValue(String.valueOf(port));
        logger.info("attaching to " + address);
        pumps = new Thread[0];
        start(connector.attach(args), null, address);
    }

    private void checkIdle() {
        if (vm != null) {
            throw new IllegalStateException("A program is being debugged already: " + target);
        }
    }

    private void start(VirtualMachine newVm, Process p, String name) {
        vm = newVm;
        process = p;
        target = name;
        new ThreadHost(++requestId, this, vm.eventQueue(), logger, listener).start();
    }

    // Ends the target; should it still run after a while, its process is destroyed.
    public synchronized void kill() {
        if (vm == null) {
            return;
        }
        logger.info("killing " + target);
        new VmShutdownThread(this, vm, 1).start();
        new DelayedRetryThread(this, requestId).start();
    }

    // Leaves the target running on its own.
    public synchronized void detach() {
        if (vm == null) {
            return;
        }
        logger.info("detaching from " + target);
        new VmDisposer(this, vm).start();
    }

    public synchronized boolean isConnected() {
        return vm != null;
    }

    synchronized void retry(int id) {
        if (id == requestId && process != null && process.isAlive()) {
            logger.warn(target + " did not exit: destroying its process");
            process.destroyForcibly();
        }
    }

    // The event loop of session id has ended: the target has ended, or the debugger let it go.
    void handle(int id, boolean vmDead) {
        Process p;
        Thread[] outputs;
        String name;
        synchronized (this) {
            if (id != requestId || vm == null) {
                return;
            }
            p = process;
            outputs = pumps;
            name = target;
        }
        String text;
        try {
            for (int i = 0; i < outputs.length; i++) {
                outputs[i].join();
            }
            text = p != null ? name + " exited with code " + p.waitFor()
                    : (vmDead ? name + " has ended" : "Disconnected from " + name);
        } catch (InterruptedException e) {
            text = "Disconnected from " + name;
        }
        synchronized (this) {
            vm = null;
            process = null;
        }
        logger.info(text);
        listener.onPageLoaded(NOT_CONNECTED, text);
    }

    boolean onVmStart(int id, VMStartEvent event, boolean report, boolean suspendAll) {
        listener.onPageLoaded(RUNNING, target + " is running");
        return false;
    }

    boolean onBreakpoint(int id, BreakpointEvent event, boolean report) {
        return false;
    }

    boolean onStep(int id, StepEvent event, boolean report) {
        return false;
    }

    boolean onException(int id, ExceptionEvent event, boolean report) {
        return false;
    }

    boolean onClassPrepare(int id, ClassPrepareEvent event, boolean report) {
        return false;
    }

    boolean onClassUnload(int id, ClassUnloadEvent event, boolean report) {
        return false;
    }

    boolean onMethodEntry(int id, MethodEntryEvent event, boolean report) {
        return false;
    }

    boolean onMethodExit(int id, MethodExitEvent event, boolean report) {
        return false;
    }

    boolean onThreadStart(int id, ThreadStartEvent event, boolean report) {
        return false;
    }

    boolean onThreadDeath(int id, ThreadDeathEvent event, boolean report) {
        return false;
    }

    boolean onAccessWatchpoint(int id, AccessWatchpointEvent event, boolean report) {
        return false;
    }

    boolean onModificationWatchpoint(int id, ModificationWatchpointEvent event, boolean report) {
        return false;
    }
}
