package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.Bootstrap;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.LaunchingConnector;
import com.sun.jdi.event.AccessWatchpointEvent;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.ClassUnloadEvent;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.LocatableEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.MethodExitEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.ThreadDeathEvent;
import com.sun.jdi.event.ThreadStartEvent;
import com.sun.jdi.event.VMStartEvent;
import com.sun.jdi.event.WatchpointEvent;
import com.sun.jdi.request.AccessWatchpointRequest;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.ModificationWatchpointRequest;
import com.sun.jdi.request.WatchpointRequest;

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
    // breakpoints, exception breakpoints (ClassBreakpoint) and field watchpoints (WatchpointSpec)
    private final ClassLookup classLookup = new ClassLookup();
    private final ClassInfoLookup classes = new ClassInfoLookup(classLookup);
    private final BreakpointManager breakpoints;
    private final List exceptionBreakpoints = new ArrayList();
    private final List watchpoints = new ArrayList();
    private final Map watchpointPrepares = new HashMap();
    private final Map watchInstances = new HashMap();
    // the source roots, where a stop's source file is looked for
    private final PathCache sources;

    public DebugSession(ValueListener listener, EventHandler logger) {
        this.listener = listener;
        this.logger = logger;
        this.breakpoints = new BreakpointManager(classLookup, listener);
        this.sources = new PathCache(listener);
    }

    // Starts mainClass (with its arguments) in a new VM; options are VM options such as the class path.
    public synchronized void launch(String mainClass, String options) throws Exception {
        checkIdle();
        listener.onVmStateSet(CONNECTING, "Launching " + mainClass);
        LaunchingConnector connector = Bootstrap.virtualMachineManager().defaultConnector();
        Map args = connector.defaultArguments();
        ((Connector.Argument) args.get("main")).setValue(mainClass);
        ((Connector.Argument) args.get("options")).setValue(options == null ? "" : options);
        ((Connector.Argument) args.get("suspend")).setValue("true");
        logger.info("launching " + mainClass + " with " + options);
        VirtualMachine launched;
        try {
            launched = connector.launch(args);
        } catch (Exception e) {
            throw notConnected(e);
        }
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
        listener.onVmStateSet(CONNECTING, "Attaching to " + address);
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
        VirtualMachine attached;
        try {
            attached = connector.attach(args);
        } catch (Exception e) {
            throw notConnected(e);
        }
        start(attached, null, address);
        // a VM that runs already sends no start event
        listener.onVmStateSet(RUNNING, address + " is running");
    }

    // a launch or attach that failed: the window is back where it was
    private Exception notConnected(Exception e) {
        listener.onVmStateSet(NOT_CONNECTED, "Not connected");
        return e;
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
        attachBreakpoints(newVm);
        attachThreads(newVm);
        // the loaded classes tree: the classes there are, then each one as it is prepared
        loadedClasses = newVm.eventRequestManager().createClassPrepareRequest();
        loadedClasses.setSuspendPolicy(EventRequest.SUSPEND_NONE);
        loadedClasses.enable();
        for (Object c : newVm.allClasses()) {
            if (((ReferenceType) c).isPrepared()) {
                listener.onClassLoaded(((ReferenceType) c).name());
            }
        }
        host = new ThreadHost(++requestId, this, vm.eventQueue(), logger, listener);
        host.start();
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
        // a launched target goes on with its own process: its end is not waited for
        process = null;
        pumps = new Thread[0];
        new VmDisposer(this, vm).start();
    }

    public synchronized boolean isConnected() {
        return vm != null;
    }

    // The state by number: NOT_CONNECTED or RUNNING; not synchronized, as getState.
    public int getKind() {
        return vm == null ? NOT_CONNECTED : RUNNING;
    }

    // The threads table shows (shown) or hides the threads' status: shown, the threads come again with theirs.
    public synchronized void setThreadStatusShown(boolean shown) {
        if (shown && threads != null) {
            listener.onThreadsChanged(threads.snapshot(), true);
        }
    }

    // The state by name, for the source outline (ScopeNode): NOT_CONNECTED without a VM; not synchronized, so that
    // asking while a launch is under way does not wait for it.
    public String getState() {
        return vm == null ? "NOT_CONNECTED" : "CONNECTED";
    }

    // Lets the whole target VM run on.
    public synchronized void resume() {
        if (vm == null) {
            return;
        }
        if (threads != null) {
            threads.resumed();
        }
        stopped = false;
        vm.resume();
        listener.onFramesCleared();
        listener.onVmStateSet(RUNNING, target + " is running");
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
            stopped = false;
            detachBreakpoints();
            threads.clear();
        }
        logger.info(text);
        listener.onFramesCleared();
        listener.onThreadsChanged(threads.snapshot(), false);
        listener.onVmStateSet(NOT_CONNECTED, text);
    }

    boolean onVmStart(int id, VMStartEvent event, boolean report, boolean suspendAll) {
        listener.onVmStateSet(RUNNING, target + " is running");
        return false;
    }

    boolean onBreakpoint(int id, BreakpointEvent event, boolean report) {
        Breakpoint hit;
        synchronized (this) {
            if (id != requestId) {
                return false;
            }
            hit = breakpoints.findByRequest((BreakpointRequest) event.request());
        }
        if (hit == null) {
            return false;
        }
        if (report) {
            reportStop("Breakpoint hit", event);
        }
        return true;
    }


    boolean onException(int id, ExceptionEvent event, boolean report) {
        ReferenceType thrown = event.exception().referenceType();
        ClassBreakpoint found = null;
        synchronized (this) {
            if (id != requestId) {
                return false;
            }
            for (ReferenceType t = thrown; t != null && found == null; t = ((ClassType) t).superclass()) {
                for (int i = 0; i < exceptionBreakpoints.size() && found == null; i++) {
                    ClassBreakpoint candidate = (ClassBreakpoint) exceptionBreakpoints.get(i);
                    if (candidate.isActive() && candidate.isEnabled() && candidate.getClassName().equals(t.name())) {
                        found = candidate;
                    }
                }
            }
        }
        boolean caught = event.catchLocation() != null;
        if (found == null || (found.getKind() & (caught ? EXCEPTION_CAUGHT : EXCEPTION_UNCAUGHT)) == 0) {
            return false;
        }
        if (report) {
            Location where = event.location();
            listener.onShowEvent(new EventInfo(caught, thrown.name(), where.method().name(), where.declaringType().name(),
                    event.thread().uniqueID()));
            reportStop((caught ? "Caught " : "Uncaught ") + thrown.name() + " thrown", event);
        }
        return true;
    }

    boolean onClassPrepare(int id, ClassPrepareEvent event, boolean report) {
        synchronized (this) {
            if (id != requestId) {
                return false;
            }
            ClassPrepareRequest request = (ClassPrepareRequest) event.request();
            ReferenceType type = event.referenceType();
            if (request == loadedClasses) {
                listener.onClassLoaded(type.name());
                return false;
            }
            breakpoints.onClassPrepared(request, type);
            for (int i = 0; i < exceptionBreakpoints.size(); i++) {
                ClassBreakpoint candidate = (ClassBreakpoint) exceptionBreakpoints.get(i);
                if (candidate.handlePrepare(request)) {
                    candidate.requestExceptions(type);
                }
            }
            WatchpointSpec waiting = (WatchpointSpec) watchpointPrepares.remove(request);
            if (waiting != null) {
                request.virtualMachine().eventRequestManager().deleteEventRequest(request);
                String error = createWatchpoint(waiting, type);
                if (error != null) {
                    logger.warn(error);
                }
            }
        }
        return false;
    }

    boolean onClassUnload(int id, ClassUnloadEvent event, boolean report) {
        return false;
    }


    boolean onAccessWatchpoint(int id, AccessWatchpointEvent event, boolean report) {
        return onWatchpointHit(id, event, report, " read");
    }

    boolean onModificationWatchpoint(int id, ModificationWatchpointEvent event, boolean report) {
        return onWatchpointHit(id, event, report, " modified");
    }

    // ---- breakpoints, exception breakpoints and field watchpoints ----

    // kinds of an exception breakpoint (bits): stop where it is caught, where it is not
    public static final int EXCEPTION_CAUGHT = 1;
    public static final int EXCEPTION_UNCAUGHT = 2;

    // A line breakpoint (methodSignature null) or a method breakpoint ("name" or "name(type, ...)", line 0).
    // Returns the breakpoint, the Integer id of one already there, or why it is refused (a String).
    public synchronized Object addBreakpoint(String textId, String className, String methodSignature, int line, boolean enabled) {
        return breakpoints.addBreakpoint(textId, className, methodSignature, line, enabled, false, false);
    }

    public synchronized boolean removeBreakpoint(int id) {
        return breakpoints.removeBreakpoint(id);
    }

    // the breakpoints of a text, all when null
    public synchronized void removeBreakpoints(String textId) {
        breakpoints.removeBreakpoints(textId);
    }

    public synchronized boolean setEnabled(int id, boolean enabled) {
        return breakpoints.setEnabled(id, enabled);
    }

    public synchronized void setEnabledFor(String textId, boolean enabled) {
        breakpoints.setEnabledFor(textId, enabled);
    }

    public synchronized boolean enableAt(StringBuffer error, String className, int line) {
        return breakpoints.enableAt(error, className, line);
    }

    public synchronized boolean enableOrAdd(StringBuffer error, String className, int line, boolean addAllowed) {
        return breakpoints.enableOrAdd(error, className, line, addAllowed);
    }

    public synchronized void updateGroup(int id, int group) {
        breakpoints.updateGroup(id, group);
    }

    // Stops where an exception of className (or a subclass) is thrown; kind: EXCEPTION_CAUGHT and/or EXCEPTION_UNCAUGHT;
    // classPattern (or null) and exclusions: where it is thrown.
    public synchronized void addExceptionBreakpoint(String className, int kind, String classPattern, String[] exclusions, boolean enabled) {
        ClassBreakpoint added = new ClassBreakpoint(className, kind, classPattern, exclusions == null ? new String[0] : exclusions, enabled);
        exceptionBreakpoints.add(added);
        if (vm != null) {
            activate(added);
        }
    }

    public synchronized void removeExceptionBreakpoint(String className) {
        for (int i = 0; i < exceptionBreakpoints.size(); i++) {
            ClassBreakpoint candidate = (ClassBreakpoint) exceptionBreakpoints.get(i);
            if (candidate.getClassName().equals(className)) {
                candidate.disable();
                exceptionBreakpoints.remove(i--);
            }
        }
    }

    public synchronized void setExceptionBreakpointEnabled(String className, boolean enabled) {
        for (int i = 0; i < exceptionBreakpoints.size(); i++) {
            ClassBreakpoint candidate = (ClassBreakpoint) exceptionBreakpoints.get(i);
            if (candidate.getClassName().equals(className)) {
                candidate.setEnabled(enabled);
            }
        }
    }

    // Stops where the field is written (modification) or read; instance (or null): only in that object.
    // Returns the watchpoint, or why it is refused (a String).
    public synchronized Object addWatchpoint(String className, String fieldName, boolean modification, boolean enabled, ObjectReference instance) {
        WatchpointSpec added = new WatchpointSpec(enabled, modification, 0, 0, instance == null ? -1 : instance.uniqueID(), null,
                className, fieldName);
        if (instance != null) {
            watchInstances.put(added, instance);
        }
        if (vm != null) {
            String error = activate(added);
            if (error != null) {
                watchInstances.remove(added);
                return error;
            }
        }
        watchpoints.add(added);
        listener.onWatchpointAdded(added);
        return added;
    }

    public synchronized void setWatchpointEnabled(WatchpointSpec spec, boolean enabled) {
        spec.setEnabled(enabled);
        if (spec.getRequest() != null && vm != null) {
            spec.getRequest().setEnabled(enabled);
        }
    }

    public synchronized void removeWatchpoint(WatchpointSpec spec) {
        watchpoints.remove(spec);
        watchInstances.remove(spec);
        EventRequest request = spec.getRequest();
        if (request != null && vm != null) {
            request.virtualMachine().eventRequestManager().deleteEventRequest(request);
        }
        spec.setAccessRequest(null);
        spec.setModificationRequest(null);
    }

    // a new target: sets what waits for it
    private void attachBreakpoints(VirtualMachine newVm) {
        classLookup.setVm(newVm);
        classes.enable();
        breakpoints.attach(newVm);
        for (int i = 0; i < exceptionBreakpoints.size(); i++) {
            activate((ClassBreakpoint) exceptionBreakpoints.get(i));
        }
        for (int i = 0; i < watchpoints.size(); i++) {
            String error = activate((WatchpointSpec) watchpoints.get(i));
            if (error != null) {
                logger.warn(error);
            }
        }
    }

    // the target has gone: its requests with it
    private void detachBreakpoints() {
        classLookup.setVm(null);
        classes.disable();
        breakpoints.reset();
        for (int i = 0; i < exceptionBreakpoints.size(); i++) {
            ((ClassBreakpoint) exceptionBreakpoints.get(i)).reset();
        }
        watchpoints.removeAll(watchInstances.keySet());
        watchInstances.clear();
        watchpointPrepares.clear();
        for (int i = 0; i < watchpoints.size(); i++) {
            WatchpointSpec spec = (WatchpointSpec) watchpoints.get(i);
            spec.setAccessRequest(null);
            spec.setModificationRequest(null);
        }
    }

    private void activate(ClassBreakpoint exception) {
        ReferenceType type = classLookup.findClass(exception.getClassName(), false);
        if (type != null) {
            exception.requestExceptions(type);
        } else {
            exception.requestClassPrepare(vm);
        }
    }

    private String activate(WatchpointSpec spec) {
        ReferenceType type = classLookup.findClass(spec.getClassName(), false);
        if (type != null) {
            return createWatchpoint(spec, type);
        }
        ClassPrepareRequest request = vm.eventRequestManager().createClassPrepareRequest();
        request.addClassFilter(spec.getClassName());
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.enable();
        watchpointPrepares.put(request, spec);
        return null;
    }

    private String createWatchpoint(WatchpointSpec spec, ReferenceType type) {
        Field field = type.fieldByName(spec.getFieldName());
        if (field == null) {
            return "No field " + spec.getFieldName() + " in " + spec.getClassName();
        }
        EventRequestManager manager = type.virtualMachine().eventRequestManager();
        WatchpointRequest request;
        if (spec.isModification()) {
            ModificationWatchpointRequest modification = manager.createModificationWatchpointRequest(field);
            spec.setModificationRequest(modification);
            request = modification;
        } else {
            AccessWatchpointRequest access = manager.createAccessWatchpointRequest(field);
            spec.setAccessRequest(access);
            request = access;
        }
        ObjectReference instance = (ObjectReference) watchInstances.get(spec);
        if (instance != null && VmCapabilities.supportsInstanceFilters(type.virtualMachine())) {
            VmCapabilities.addWatchpointFilter(request, instance);
        }
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.setEnabled(spec.isEnabled());
        return null;
    }

    private boolean onWatchpointHit(int id, WatchpointEvent event, boolean report, String what) {
        WatchpointSpec found = null;
        synchronized (this) {
            if (id != requestId) {
                return false;
            }
            for (int i = 0; i < watchpoints.size() && found == null; i++) {
                WatchpointSpec candidate = (WatchpointSpec) watchpoints.get(i);
                if (candidate.getRequest() == event.request()) {
                    found = candidate;
                }
            }
        }
        if (found == null) {
            return false;
        }
        if (report) {
            reportStop("Field " + found.getClassName() + "." + found.getFieldName() + what, event);
        }
        return true;
    }

    // The target stopped (and stays suspended): shows where, and tells why.
    void reportStop(String reason, LocatableEvent event) {
        Location where = event.location();
        String source;
        try {
            source = where.sourceName();
        } catch (AbsentInformationException e) {
            source = null;
        }
        String type = where.declaringType().name();
        threadStopped(event.thread());
        SourceLocation at = new SourceLocation(type, source, where.lineNumber());
        listener.onShowLocation(false, at, sources.resolveFile(at));
        listener.onVmStateSet(SUSPENDED, reason + " at " + type + "." + where.method().name() + ":" + where.lineNumber());
    }

    // ---- threads, stack, stepping and values ----
    private ThreadHost host;
    private TargetThreadList threads;
    private CommandGuard commands;
    private ThreadRequestController threadRequests;
    private final EventRequests eventRequests = new EventRequests();
    private final ViewRefresher viewRefresher = new ViewRefresher();
    private final Controller nodes = new Controller();
    private ClassPrepareRequest loadedClasses;
    private WatchList[] watches;
    private int watchIds;
    private volatile boolean invoking;
    // the target stopped at an event (which suspended all its threads) and has not been resumed since
    private volatile boolean stopped;

    private void attachThreads(VirtualMachine newVm) {
        createThreads();
        nodes.clearAll();
        commands.enable();
        threadRequests.attach(newVm);
        listener.onThreadsChanged(threads.snapshot(), false);
    }

    private void createThreads() {
        if (threads == null) {
            threads = new TargetThreadList(this, listener, eventRequests, sources, viewRefresher, logger);
            commands = new CommandGuard(threads, nodes);
            threadRequests = new ThreadRequestController(threads, listener, eventRequests);
            if (watches == null) {
                watches = new WatchList[] {new WatchList(false, this, listener), new WatchList(true, this, listener)};
            }
            watches[0].setLocalSetter(commands);
            watches[1].setLocalSetter(commands);
        }
    }

    // Thread start and death breaks (ThreadRequestController.apply): startMode 0 none, 2 the thread named startName,
    // 3 the threads of group startGroup, 4 all; deathMode the same with deathName, deathGroup, and 1 the thread threadId.
    // Kept for the next launch when not connected; true when refused (why in buffer).
    public synchronized boolean applyThreadBreaks(StringBuffer buffer, int startMode, String startName, String startGroup,
            int deathMode, long threadId, String deathName, String deathGroup) {
        createThreads();
        return threadRequests.apply(buffer, invoking, vm, startMode, startName, startGroup, deathMode, threadId, deathName, deathGroup);
    }

    // Method entry (setChecked) and exit (setMarked) tracing of the thread with this id, as the threads table switches it.
    public synchronized void setChecked(long id, boolean on) {
        if (threadRequests != null) {
            threadRequests.setMethodEntry(vm, id, on);
        }
    }

    public synchronized void setMarked(long id, boolean on) {
        if (threadRequests != null) {
            threadRequests.setMethodExit(vm, id, on);
        }
    }

    // The target stopped in thread: it becomes the current thread; its locals and the watches are shown.
    void threadStopped(com.sun.jdi.ThreadReference thread) {
        TargetThread entry = threads.stopped(thread);
        stopped = true;
        reportThreads(thread.virtualMachine());
        listener.onCurrentThread(true, thread.uniqueID());
        StackContext stack = entry.getStackContext();
        if (stack != null) {
            stack.reportValues(true);
        }
        watches[0].evaluateAll(false, stack);
        watches[1].evaluateAll(false, stack);
    }

    boolean onStep(int id, StepEvent event, boolean report) {
        synchronized (this) {
            if (id != requestId) {
                return false;
            }
            vm.eventRequestManager().deleteEventRequest(event.request());
        }
        reportStop("Step completed", event);
        return true;
    }

    boolean onThreadStart(int id, ThreadStartEvent event, boolean report) {
        if (id != requestId) {
            return false;
        }
        TargetThread entry = threads.add(event.thread());
        entry.updateGroupPath(new StringBuffer());
        listener.onThreadsChanged(threads.snapshot(), false);
        if (!threadRequests.matchesFilter(true, entry.getName(), entry.getGroupPath())) {
            return false;
        }
        threadStopped(event.thread());
        listener.onVmStateSet(SUSPENDED, "Thread started: " + entry.getName());
        return true;
    }

    boolean onThreadDeath(int id, ThreadDeathEvent event, boolean report) {
        if (id != requestId) {
            return false;
        }
        TargetThread entry = threads.add(event.thread());
        entry.updateGroupPath(new StringBuffer());
        boolean stop = entry != null && threadRequests.matchesFilter(false, entry.getName(), entry.getGroupPath());
        if (stop) {
            threadStopped(event.thread());
            listener.onVmStateSet(SUSPENDED, "Thread ended: " + entry.getName());
        } else {
            threads.remove(event.thread());
        }
        listener.onThreadsChanged(threads.snapshot(), false);
        return stop;
    }

    // method entry and exit tracing (per thread): a line in the trace
    boolean onMethodEntry(int id, MethodEntryEvent event, boolean report) {
        if (id == requestId && report) {
            logger.info("entered " + event.method().declaringType().name() + "." + event.method().name() + " in " + event.thread().name());
            listener.onTracedCall(event.method().declaringType().name(), event.method().name(), event.thread().uniqueID(), true);
        }
        return false;
    }

    boolean onMethodExit(int id, MethodExitEvent event, boolean report) {
        if (id == requestId && report) {
            logger.info("left " + event.method().declaringType().name() + "." + event.method().name() + " in " + event.thread().name());
            listener.onTracedCall(event.method().declaringType().name(), event.method().name(), event.thread().uniqueID(), false);
        }
        return false;
    }

    // Step into, over or out of the current line of the current thread; null, or why it cannot.
    public synchronized String stepInto() {
        return step(com.sun.jdi.request.StepRequest.STEP_INTO);
    }

    public synchronized String stepOver() {
        return step(com.sun.jdi.request.StepRequest.STEP_OVER);
    }

    public synchronized String stepOut() {
        return step(com.sun.jdi.request.StepRequest.STEP_OUT);
    }

    private String step(int depth) {
        StringBuffer buffer = new StringBuffer();
        if (commands == null) {
            Messages.appendDisabled(buffer);
        } else if (commands.runCounted(buffer, invoking, depth) && buffer.length() == 0) {
            buffer.append("The current thread cannot step");
        }
        return buffer.length() == 0 ? null : buffer.toString();
    }

    // Suspends the whole target VM; at a stop it is suspended already, and one Resume lets it run.
    public synchronized void suspend() {
        if (vm == null) {
            return;
        }
        if (!stopped) {
            vm.suspend();
        }
        reportThreads(vm);
        listener.onVmStateSet(SUSPENDED, target + " is suspended");
    }

    // the threads the target has now, with those started or ended since they were last read
    private void reportThreads(VirtualMachine machine) {
        threads.update(machine);
        listener.onThreadsChanged(threads.snapshot(), false);
    }

    // Suspends or resumes the current thread; null, or why not.
    public synchronized String suspendThread() {
        StringBuffer buffer = new StringBuffer();
        return commands == null || !commands.suspend(buffer, invoking) ? null : buffer.toString();
    }

    // At a stop, which suspended the whole VM (and so every thread it starts later), the stop is undone for all: the
    // other threads run on as they did before it, so that the target can end.
    public synchronized String resumeThread() {
        TargetThread entry = threads == null ? null : threads.currentSession();
        if (stopped && !invoking && entry != null) {
            for (int count = entry.getThread().suspendCount(); count > 1; count--) {
                entry.getThread().resume();
            }
            resume();
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        return commands == null || !commands.execute(buffer, invoking) ? null : buffer.toString();
    }

    // Makes the thread with this id the current one and shows where it is.
    public synchronized String selectThread(long id) {
        TargetThread entry = threads == null ? null : threads.findThread(id);
        if (entry == null) {
            return "No thread " + id;
        }
        threads.setCurrent(entry);
        listener.onCurrentThread(true, id);
        entry.loadStack(true);
        entry.refreshView();
        return null;
    }

    // Selects a frame of the current thread; null, or why not.
    public synchronized String selectFrame(int index) {
        StringBuffer buffer = new StringBuffer();
        if (commands == null) {
            Messages.appendDisabled(buffer);
        } else if (commands.runOption(buffer, invoking, index) && buffer.length() == 0) {
            buffer.append("No frame " + index);
        }
        return buffer.length() == 0 ? null : buffer.toString();
    }

    // Pops the frames of the current thread down to and including frame index; null, or why not.
    public synchronized String popFrames(int index) {
        StringBuffer buffer = new StringBuffer();
        if (commands == null) {
            Messages.appendDisabled(buffer);
        } else if (commands.runFlagged(buffer, invoking, index) && buffer.length() == 0) {
            buffer.append("Frame " + index + " cannot be popped");
        }
        return buffer.length() == 0 ? null : buffer.toString();
    }

    // Sets a local or a field of this in the current frame; true when it cannot.
    public synchronized boolean applyEdit(StringBuffer buffer, String name, ValueEdit edit) {
        if (commands == null) {
            Messages.appendDisabled(buffer);
            return true;
        }
        int length = buffer.length();
        if (commands.invokeOnVm(buffer, invoking, vm, name, edit)) {
            buffer.setLength(length);
            if (commands.invokeOnVmFlagged(buffer, invoking, vm, name, edit)) {
                return true;
            }
        }
        refreshValues();
        return false;
    }

    // Sets the variable a watch of list stands for; true when it cannot.
    public synchronized boolean applyEdit(StringBuffer buffer, boolean list, String name, ValueEdit edit) {
        if (watches == null || watches[list ? 1 : 0].setValue(buffer, name, edit, invoking, vm) == 0) {
            return true;
        }
        refreshValues();
        return false;
    }

    // Sets a field of an object node, or an element (name: its index in the page) of an array node.
    public synchronized boolean applyEdit(StringBuffer buffer, OpenValueNode node, String name, ValueEdit edit) {
        if (node instanceof ArrayVariable) {
            return nodes.checkWatch(buffer, vm, node, Integer.parseInt(name), edit);
        }
        return nodes.checkBreak(buffer, vm, node, name, edit);
    }

    private void refreshValues() {
        TargetThread entry = threads.currentSession();
        if (entry != null && entry.getStackContext() != null) {
            entry.getStackContext().reload(true);
            StackContext stack = entry.getStackContext();
            stack.reportValues(true);
            watches[0].evaluateAll(false, stack);
            watches[1].evaluateAll(false, stack);
        }
    }

    // Opens the elements from..from+count-1 of the array at index of provider, or the object at index.
    public synchronized Object open(ValueProvider provider, int index, int from, int count) {
        return nodes.evaluateAndTrack(provider, index, from, count);
    }

    public synchronized Object open(ValueProvider provider, int index) {
        return nodes.evaluateAndTrackIndex(provider, index);
    }

    // Opens the value of a watch: the elements from..from+count-1 of an array, or an object.
    public synchronized Object open(VariableInfo info, int from, int count) {
        Value value = (Value) info.getNestedObject();
        String type = info.getName();
        if (value instanceof ArrayReference) {
            ArrayVariable node = (ArrayVariable) NodeFactory.createArrayNode(this, listener, info.getTypeSignature(), value, from,
                    Math.min(count, NodeFactory.lengthOf(value) - from), type.substring(0, type.length() - 2));
            nodes.addWatch(node);
            return node;
        }
        Object node = NodeFactory.createObjectNode(this, listener, value, info.getTypeSignature(), type);
        if (node != null) {
            nodes.addBreak((ObjectHierarchyView) node);
        }
        return node;
    }

    // Opens the object that node shows as an instance of className.
    public synchronized Object open(OpenValueNode node, String name, String className) {
        return nodes.evaluateAndTrackField(node, name, className);
    }

    // Closes an open node.
    public synchronized void release(OpenValueNode node) {
        if (node instanceof ArrayVariable) {
            nodes.removeWatch(node);
        } else {
            nodes.removeBreak(node);
        }
    }

    // Adds a watch to list; it is evaluated at once when the target is stopped, and at each stop.
    public synchronized void addWatch(boolean list, String expression) {
        if (watches == null) {
            watches = new WatchList[] {new WatchList(false, this, listener), new WatchList(true, this, listener)};
        }
        watches[list ? 1 : 0].addItem(new WatchedVariable(expression, ++watchIds));
        TargetThread entry = threads == null ? null : threads.currentSession();
        if (entry != null && entry.getStackContext() != null) {
            watches[list ? 1 : 0].evaluateAll(false, entry.getStackContext());
        }
    }

    public synchronized boolean removeWatch(boolean list, int id) {
        return watches == null || watches[list ? 1 : 0].removeItem(id);
    }

    // The text of watch row of list: an object's text comes later through onObjectTextLoaded (its toString in the target).
    public synchronized String formatValue(StringBuffer output, boolean list, int row, ValueFormatter formatter) {
        return watches[list ? 1 : 0].describeItem(output, row, requestId, formatter);
    }

    // ---- the value tables: locals (a ValueProvider), this and the inspectors (OpenValueNode nodes) ----

    // The text of the object of node: its toString in the target, told later through onObjectTextLoaded ("" then);
    // null when there is none (why in buffer).
    public synchronized String readValue(StringBuffer buffer, OpenValueNode node, String type, String name, ValueFormatter formatter) {
        if (!(node instanceof ObjectHierarchyView)) {
            buffer.append("Not an object");
            return null;
        }
        return ((ObjectHierarchyView) node).describeValue(buffer, type, name, requestId, formatter);
    }

    public String formatText(StringBuffer buffer, OpenValueNode node, String type, String name, ValueFormatter formatter) {
        return readValue(buffer, node, type, name, formatter);
    }

    // The text of the value of row: an object's toString comes later through onObjectTextLoaded ("" then); null when there is
    // none (why in buffer).
    public synchronized String readRowValue(StringBuffer buffer, ValueProvider provider, int row, ValueFormatter formatter) {
        if (provider instanceof ObjectHierarchyView) {
            return ((ObjectHierarchyView) provider).formatFrame(buffer, row, requestId, formatter);
        }
        if (provider instanceof ArrayVariable) {
            return ((ArrayVariable) provider).formatElement(buffer, row, requestId, formatter);
        }
        if (provider instanceof LocalVariableView) {
            return ((LocalVariableView) provider).formatValue(buffer, row, requestId, formatter);
        }
        Messages.appendDisabled(buffer);
        return null;
    }

    public String exportRow(StringBuffer buffer, OpenValueNode node, int row, ValueFormatter formatter) {
        return readRowValue(buffer, node, row, formatter);
    }

    public String format(StringBuffer buffer, ValueProvider provider, int row, ValueFormatter formatter) {
        return readRowValue(buffer, provider, row, formatter);
    }

    // the label of row (name, value; with its type when detailed), as a tooltip shows it
    public synchronized String renderValue(ValueProvider provider, int row, boolean detailed) {
        return provider == null ? null : provider.describe(row, detailed);
    }

    public String getValueText(OpenValueNode node, int row, boolean detailed) {
        return renderValue(node, row, detailed);
    }

    public String formatSummary(ValueProvider provider, int row, boolean detailed) {
        return renderValue(provider, row, detailed);
    }

    // Shows the class at index of the object's class and its superclasses (a node's class list).
    public synchronized void refresh(OpenValueNode node, int index) {
        node.refresh(index);
    }

    public void runAction(OpenValueNode node, int index) {
        refresh(node, index);
    }

    // Sets a field of this in the current frame; true when it cannot (why in buffer).
    public synchronized boolean writeValue(StringBuffer buffer, String name, ValueEdit edit) {
        if (commands == null) {
            Messages.appendDisabled(buffer);
            return true;
        }
        if (commands.invokeOnVmFlagged(buffer, invoking, vm, name, edit)) {
            return true;
        }
        refreshValues();
        return false;
    }

    // Copies a row's name (buffer holds it then) to the clipboard.
    public synchronized boolean copyValue(StringBuffer buffer, boolean list, String name) {
        buffer.append(name);
        java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(name), null);
        return false;
    }

    public boolean copyRowName(StringBuffer buffer, boolean list, String name) {
        return copyValue(buffer, list, name);
    }

    // A variable of the current frame (as evaluate finds it), null when there is none; mode 0: with its label
    // (getTypeName), detailed when flag.
    public synchronized VariableInfo lookupVariable(TreeBuilder unused, String expression, int mode, boolean flag) {
        try {
            return evaluate(null, currentStack(), expression, mode, flag);
        } catch (EvaluationException e) {
            return null;
        }
    }

    // A loaded class with its methods, for the class browser; null when there is none (why in buffer).
    public synchronized ClassInfo findClassInfo(StringBuffer buffer, String className, boolean force) {
        return classes.findClass(buffer, className, force);
    }

    // ---- the source roots (the path editor sets them; FileTreeModel follows through onSourcePathsCleared, onSourcePathAdded) ----

    // the source file of a location, null when the source roots hold none
    public synchronized java.io.File findSource(SourceLocation where) {
        return sources.resolveFile(where);
    }

    public synchronized void clearSourcePaths() {
        sources.clear();
    }

    // Adds a root at the end of the list; true when it cannot (why in buffer).
    public synchronized boolean addSourcePath(StringBuffer buffer, String path) {
        return sources.appendText(buffer, path);
    }

    // An expression of the current frame: a name (local, field or static), this.name, or name[index].
    VariableInfo evaluate(com.sun.jdi.ThreadReference thread, StackContext frame, String expression, int mode, boolean flag)
            throws EvaluationException {
        if (frame == null) {
            throw new EvaluationException("The target is not stopped");
        }
        String name = expression.trim();
        VariableInfo info;
        int open = name.indexOf('[');
        if (open > 0 && name.endsWith("]")) {
            int index;
            try {
                index = Integer.parseInt(name.substring(open + 1, name.length() - 1).trim());
            } catch (NumberFormatException e) {
                throw new EvaluationException("Not an index: " + name.substring(open));
            }
            info = frame.evaluate(name.substring(0, open).trim(), index, mode, thread, requestId, flag);
        } else if (name.startsWith("this.")) {
            info = frame.findVariable(name.substring(5), true, mode, thread, requestId, flag);
        } else {
            info = frame.findVariable(name, false, mode, thread, requestId, flag);
        }
        if (info == null) {
            throw new EvaluationException("Unknown name: " + name);
        }
        return info;
    }

    // the stack of the current thread, null when there is none
    synchronized StackContext currentStack() {
        TargetThread entry = threads == null ? null : threads.currentSession();
        return entry == null ? null : entry.getStackContext();
    }

    // the frames of the current thread for the location list (LocalInfo each), none when it runs
    public synchronized List getFrames() {
        StackContext stack = currentStack();
        return stack == null ? new ArrayList() : stack.getFrameInfos();
    }

    // The suspended thread a method of the target may run in, for session id.
    synchronized com.sun.jdi.ThreadReference findThread(int id) {
        TargetThread entry = id != requestId || threads == null ? null : threads.currentSession();
        return entry == null ? null : entry.getThread();
    }

    // A method runs in the target (on) or has returned: the events of its thread meanwhile are let pass.
    void setInvoking(boolean on, int id, long threadId) {
        if (id == requestId && host != null) {
            invoking = on;
            host.setThreadFilter(on, threadId);
        }
    }

    // The method has returned: the frames of its thread are read again.
    void finishInvocation(int id) {
        TargetThread entry = id != requestId || threads == null ? null : threads.currentSession();
        if (entry != null && entry.getStackContext() != null) {
            entry.getStackContext().reload(false);
        }
    }
}
