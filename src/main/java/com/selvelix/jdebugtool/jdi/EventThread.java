/*
 * Runs a dedicated thread that pulls event sets from a JDI event queue and hands each event to the
 * matching DebugSession callback, tagged with this thread's request id. Each set is copied into
 * pendingEvents and stripped of repeated exception events. It may then be resumed without dispatch
 * by the thread filter; otherwise its events are dispatched in order, and the set stays suspended
 * only if some callback claims it. A VMDisconnectedException, whether thrown by JDI or by
 * handleVMDisconnect, ends the main loop. The thread then drains the remaining sets unless a
 * disconnect event was already seen, and finally starts a ConnectThread with itself, whose state
 * static accessors expose.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.event.AccessWatchpointEvent;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.ClassUnloadEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventIterator;
import com.sun.jdi.event.EventQueue;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.LocatableEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.MethodExitEvent;
import com.sun.jdi.event.ModificationWatchpointEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.ThreadDeathEvent;
import com.sun.jdi.event.ThreadStartEvent;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;
import com.sun.jdi.event.VMStartEvent;
import com.sun.jdi.request.EventRequest;

import java.util.ArrayList;
import java.util.List;

final class EventThread extends Thread {
    private EventQueue eventQueue;
    private DebugSession eventHandler;
    private EventHandler logger;
    private ValueListener errorHandler;
    /**
     * Passed unchanged as the first argument to every DebugSession callback.
     */
    private int requestId;
    /**
     * Written by setThreadFilter and read at the top of every event set.
     */
    private boolean filterByThread;
    private long threadId;
    /**
     * Set by handleVMDeath; within this class it is read only through the isVmDead accessor.
     */
    private boolean vmDead;
    /**
     * Set just before the disconnect exception is thrown, so run() can tell that the queue already
     * reported the disconnect and skip drainUntilDisconnect.
     */
    private boolean vmDisconnected;
    /**
     * Working copy of the current event set, reused across iterations; removeDuplicateExceptions
     * edits it in place, so indices into it are only meaningful after that call.
     */
    private final List pendingEvents = new ArrayList();

    EventThread(int requestId, DebugSession eventHandler, EventQueue eventQueue, EventHandler logger, ValueListener errorHandler) {
        // The thread name comes from the static strings table, which the static initializer fills
        // before any instance can be constructed.
        super(strings[7]);
        this.eventQueue = eventQueue;
        this.eventHandler = eventHandler;
        this.requestId = requestId;
        this.logger = logger;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void run() {
        try {
            EventSet eventSet = null;

            // Loops until a VMDisconnectedException or another Throwable escapes; there is no
            // other exit.
            while(true) {
                this.pendingEvents.clear();

                // EventQueue.remove blocks until a set arrives; an interrupt is swallowed and the
                // wait restarted, so interrupting this thread does not stop it.
                while(true) {
                    try {
                        eventSet = this.eventQueue.remove();
                        break;
                    } catch (InterruptedException interrupted) {
                    }
                }

                EventIterator iterator = eventSet.eventIterator();
                this.pendingEvents.clear();

                while(iterator.hasNext()) {
                    Event event = iterator.nextEvent();
                    this.pendingEvents.add(event);
                }

                // Must run before eventCount is taken so that both later loops see the pruned
                // list.
                this.removeDuplicateExceptions();
                int eventCount = this.pendingEvents.size();
                this.logger.log(strings[6] + eventCount);
                if (this.filterByThread) {
                    this.logger.log(strings[1]);
                    boolean onlyFilteredThread = true;

                    // Scans the whole set: a disconnect event throws at once, and an event from
                    // another thread or any non-locatable event stops the set from being resumed
                    // here. Example: one BreakpointEvent on a thread whose uniqueID equals
                    // threadId leaves the flag true and the set is resumed undispatched; adding a
                    // ClassPrepareEvent, which is not locatable, clears it and the set is
                    // dispatched.
                    for(int index = 0; index < eventCount; ++index) {
                        Event event = (Event)this.pendingEvents.get(index);
                        if (event instanceof VMDisconnectEvent) {
                            this.handleVMDisconnect((VMDisconnectEvent)event);
                        }else if (event instanceof LocatableEvent) {
                            if (((LocatableEvent)event).thread().uniqueID() != this.threadId) {
                                onlyFilteredThread = false;
                            }
                        }else{
                            onlyFilteredThread = false;
                        }
                    }

                    if (onlyFilteredThread) {
                        this.logger.log(strings[3]);
                        eventSet.resume();
                        continue;
                    }
                }

                // Becomes true once any callback returns true; every later callback in the same
                // set then receives false through the negated flag.
                boolean handled = false;

                for(int index = 0; index < eventCount; ++index) {
                    // The policy belongs to the set, so it is the same for every event in it; only
                    // the VM-start handler uses it.
                    int suspendPolicy = eventSet.suspendPolicy();
                    Event event = (Event)this.pendingEvents.get(index);

                    try {
                        this.logger.log(strings[5] + handled);
                        if (this.dispatchEvent(event, suspendPolicy, handled)) {
                            this.logger.log(strings[4]);
                            handled = true;
                        }
                    } catch (VMDisconnectedException disconnected) {
                        throw disconnected;
                    } catch (Throwable error) {
                        this.errorHandler.onError(error);
                    }
                }

                // A claimed set is left suspended; an unclaimed set is resumed here so the target
                // does not stay stopped.
                if (handled) {
                    this.logger.log(strings[0]);
                }else{
                    this.logger.log(strings[2]);
                    eventSet.resume();
                }
            }
        } catch (VMDisconnectedException disconnected) {
        } catch (Throwable error) {
            this.errorHandler.onError(error);
        }

        // Skipped when the disconnect event itself ended the loop; when a JDI call threw
        // VMDisconnectedException or another Throwable was reported, the queue is still emptied
        // until disconnect.
        try {
            if (!this.vmDisconnected) {
                this.drainUntilDisconnect();
            }
        } catch (Throwable error) {
            this.errorHandler.onError(error);
        }

        // Reached on every path out of the loops, since each failure above is caught and reported
        // first.
        try {
            new ConnectThread(this).start();
        } catch (Throwable error) {
            this.errorHandler.onError(error);
        }

    }

    /**
     * Both values take effect from the next event set read; a set already past the filter check is
     * not filtered again.
     */
    final void setThreadFilter(boolean filterByThread, long threadId) {
        this.filterByThread = filterByThread;
        this.threadId = threadId;
    }

    /**
     * Keeps the first ExceptionEvent for each exception object and deletes later ones, comparing
     * the ObjectReference by identity (==), not equals. Example: [Exc(a), Step, Exc(a), Exc(b)]
     * becomes [Exc(a), Step, Exc(b)].
     */
    private final void removeDuplicateExceptions() {
        int count = this.pendingEvents.size();

        for(int index = 0; index < count - 1; ++index) {
            Event event = (Event)this.pendingEvents.get(index);
            if (event instanceof ExceptionEvent) {
                ObjectReference exception = ((ExceptionEvent)event).exception();

                for(int other = index + 1; other < count; ++other) {
                    Event otherEvent = (Event)this.pendingEvents.get(other);
                    if (otherEvent instanceof ExceptionEvent && exception == ((ExceptionEvent)otherEvent).exception()) {
                        // After a removal both the inner index and count drop by one, so the
                        // element shifted into this slot is checked and both loop bounds stay
                        // within the shrunken list.
                        this.pendingEvents.remove(other);
                        --other;
                        --count;
                    }
                }
            }
        }

    }

    /**
     * Picks the handler by instanceof in a fixed order. Session callbacks return whether they
     * claim the set, VM death returns false, VM disconnect throws, and unknown event types return
     * false.
     */
    private final boolean dispatchEvent(Event event, int suspendPolicy, boolean handled) {
        if (event instanceof BreakpointEvent) {
            return this.handleBreakpoint((BreakpointEvent)event, handled);
        } else if (event instanceof ClassPrepareEvent) {
            return this.handleClassPrepare((ClassPrepareEvent)event, handled);
        } else if (event instanceof ClassUnloadEvent) {
            return this.handleClassUnload((ClassUnloadEvent)event, handled);
        } else if (event instanceof ExceptionEvent) {
            return this.handleException((ExceptionEvent)event, handled);
        } else if (event instanceof MethodEntryEvent) {
            return this.handleMethodEntry((MethodEntryEvent)event, handled);
        } else if (event instanceof MethodExitEvent) {
            return this.handleMethodExit((MethodExitEvent)event, handled);
        } else if (event instanceof StepEvent) {
            return this.handleStep((StepEvent)event, handled);
        } else if (event instanceof ThreadDeathEvent) {
            return this.handleThreadDeath((ThreadDeathEvent)event, handled);
        } else if (event instanceof ThreadStartEvent) {
            return this.handleThreadStart((ThreadStartEvent)event, handled);
        } else if (event instanceof VMDeathEvent) {
            return this.handleVMDeath((VMDeathEvent)event);
        } else if (event instanceof VMDisconnectEvent) {
            return this.handleVMDisconnect((VMDisconnectEvent)event);
        } else if (event instanceof VMStartEvent) {
            return this.handleVMStart((VMStartEvent)event, suspendPolicy, handled);
        } else if (event instanceof AccessWatchpointEvent) {
            return this.handleAccessWatchpoint((AccessWatchpointEvent)event, handled);
        } else {
            return event instanceof ModificationWatchpointEvent ? this.handleModificationWatchpoint((ModificationWatchpointEvent)event, handled) : false;
        }
    }

    /**
     * Like the other forwarding handlers, inverts handled so the session gets true only while no
     * earlier event in this set has been claimed.
     */
    private final boolean handleAccessWatchpoint(AccessWatchpointEvent event, boolean handled) {
        return this.eventHandler.onAccessWatchpoint(this.requestId, event, !handled);
    }

    private final boolean handleBreakpoint(BreakpointEvent event, boolean handled) {
        return this.eventHandler.onBreakpoint(this.requestId, event, !handled);
    }

    private final boolean handleClassPrepare(ClassPrepareEvent event, boolean handled) {
        return this.eventHandler.onClassPrepare(this.requestId, event, !handled);
    }

    private final boolean handleClassUnload(ClassUnloadEvent event, boolean handled) {
        return this.eventHandler.onClassUnload(this.requestId, event, !handled);
    }

    /**
     * Every set is resumed whatever it contains, and VM death still sets vmDead; only a disconnect
     * event or a JDI call throwing VMDisconnectedException ends the loop, while other throwables
     * propagate to run().
     */
    private final void drainUntilDisconnect() {
        try {
            EventSet eventSet = null;

            while(true) {
                while(true) {
                    try {
                        eventSet = this.eventQueue.remove();
                        break;
                    } catch (InterruptedException interrupted) {
                    }
                }

                EventIterator iterator = eventSet.eventIterator();

                while(iterator.hasNext()) {
                    Event event = iterator.nextEvent();
                    if (event instanceof VMDeathEvent) {
                        this.handleVMDeath((VMDeathEvent)event);
                    } else if (event instanceof VMDisconnectEvent) {
                        this.handleVMDisconnect((VMDisconnectEvent)event);
                    }
                }

                // Resumed unconditionally so the target keeps running while nothing dispatches its
                // events.
                eventSet.resume();
            }
        } catch (VMDisconnectedException disconnected) {
            return;
        }
    }

    private final boolean handleException(ExceptionEvent event, boolean handled) {
        return this.eventHandler.onException(this.requestId, event, !handled);
    }

    private final boolean handleMethodEntry(MethodEntryEvent event, boolean handled) {
        return this.eventHandler.onMethodEntry(this.requestId, event, !handled);
    }

    private final boolean handleMethodExit(MethodExitEvent event, boolean handled) {
        return this.eventHandler.onMethodExit(this.requestId, event, !handled);
    }

    private final boolean handleStep(StepEvent event, boolean handled) {
        return this.eventHandler.onStep(this.requestId, event, !handled);
    }

    private final boolean handleThreadDeath(ThreadDeathEvent event, boolean handled) {
        return this.eventHandler.onThreadDeath(this.requestId, event, !handled);
    }

    private final boolean handleThreadStart(ThreadStartEvent event, boolean handled) {
        return this.eventHandler.onThreadStart(this.requestId, event, !handled);
    }

    /**
     * Records the death but returns false, so the set counts as unclaimed; the loop itself ends
     * only on the disconnect.
     */
    private final boolean handleVMDeath(VMDeathEvent event) {
        this.vmDead = true;
        return false;
    }

    /**
     * Never returns normally: the flag is set first so run() can skip draining, then the exception
     * unwinds whichever loop called it.
     */
    private final boolean handleVMDisconnect(VMDisconnectEvent event) throws VMDisconnectedException {
        this.vmDisconnected = true;
        throw new VMDisconnectedException();
    }

    /**
     * Also tells the session whether the start event suspended every thread, by comparing the
     * set's policy with SUSPEND_ALL.
     */
    private final boolean handleVMStart(VMStartEvent event, int suspendPolicy, boolean handled) {
        return this.eventHandler.onVmStart(this.requestId, event, !handled, suspendPolicy == EventRequest.SUSPEND_ALL);
    }

    private final boolean handleModificationWatchpoint(ModificationWatchpointEvent event, boolean handled) {
        return this.eventHandler.onModificationWatchpoint(this.requestId, event, !handled);
    }

    static int getRequestId(EventThread thread) {
        return thread.requestId;
    }

    static boolean isVmDead(EventThread thread) {
        return thread.vmDead;
    }

    static DebugSession getEventHandler(EventThread thread) {
        return thread.eventHandler;
    }

    private static String[] strings;
    static {
        String key[] = new String[8];
        key[0] = decode("".toCharArray());
        key[1] = decode("".toCharArray());
        key[2] = decode("".toCharArray());
        key[3] = decode("".toCharArray());
        key[4] = decode("".toCharArray());
        key[5] = decode("".toCharArray());
        key[6] = decode("".toCharArray());
        key[7] = decode("".toCharArray());
        strings = key;
    }

    // Unmasks a string constant XOR-ed with a repeating five-value key.
    private static String decode(char[] chars) {
        // The mask depends only on index modulo 5, so applying decode twice to the same array
        // returns the original characters.
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 66;
                    break;
                case 1:
                    mask = 48;
                    break;
                case 2:
                    mask = 99;
                    break;
                case 3:
                    mask = 30;
                    break;
                default:
                    mask = 43;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
