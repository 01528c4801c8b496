package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

// The threads of the target, one DebugRequest each, and the current one (where the target stopped).
final class SessionSource {
    private final DebugSession context;
    private final ValueListener listener;
    private final EventRequests eventRequests;
    private final PathCache pathCache;
    private final ViewRefresher viewRefresher;
    private final EventHandler eventHandler;
    private final List threads = new ArrayList(20);
    private DebugRequest current;

    SessionSource(DebugSession context, ValueListener listener, EventRequests eventRequests, PathCache pathCache,
            ViewRefresher viewRefresher, EventHandler eventHandler) {
        this.context = context;
        this.listener = listener;
        this.eventRequests = eventRequests;
        this.pathCache = pathCache;
        this.viewRefresher = viewRefresher;
        this.eventHandler = eventHandler;
    }

    final synchronized void attach(VirtualMachine vm) {
        clear();
        update(vm);
    }

    // adds the threads the target has started since, and lets go of those that have ended
    final synchronized void update(VirtualMachine vm) {
        List all = vm.allThreads();
        for (int i = 0; i < all.size(); i++) {
            add((ThreadReference) all.get(i));
        }
        for (int i = threads.size() - 1; i >= 0; i--) {
            ThreadReference thread = ((DebugRequest) threads.get(i)).getThread();
            if (!all.contains(thread)) {
                remove(thread);
            }
        }
    }

    final synchronized void clear() {
        threads.clear();
        current = null;
        viewRefresher.clear();
    }

    final synchronized DebugRequest add(ThreadReference thread) {
        DebugRequest entry = findThread(thread.uniqueID());
        if (entry == null) {
            entry = new DebugRequest(context, listener, thread, eventRequests, pathCache, viewRefresher, eventHandler);
            entry.setIndex(threads.size());
            entry.initialize();
            entry.updateGroupPath(new StringBuffer());
            threads.add(entry);
        }
        return entry;
    }

    final synchronized void remove(ThreadReference thread) {
        DebugRequest entry = findThread(thread.uniqueID());
        if (entry != null) {
            threads.remove(entry);
            entry.reset();
            if (entry == current) {
                current = null;
            }
        }
    }

    final synchronized DebugRequest findThread(long uniqueId) {
        for (int i = 0; i < threads.size(); i++) {
            DebugRequest entry = (DebugRequest) threads.get(i);
            if (entry.getUniqueId() == uniqueId) {
                return entry;
            }
        }
        return null;
    }

    final synchronized DebugRequest currentSession() {
        return current;
    }

    // The target stopped in thread: it becomes the current one and its stack is read.
    final DebugRequest stopped(ThreadReference thread) {
        DebugRequest entry;
        synchronized (this) {
            entry = add(thread);
            current = entry;
        }
        entry.setStackContext(null);
        entry.loadStack(true);
        return entry;
    }

    final synchronized void setCurrent(DebugRequest entry) {
        current = entry;
    }

    // The whole target runs on: the stacks read so far are stale.
    final synchronized void resumed() {
        for (int i = 0; i < threads.size(); i++) {
            ((DebugRequest) threads.get(i)).discardValues();
        }
    }

    final void suspend(DebugRequest entry) {
        try {
            entry.getThread().suspend();
        } catch (ObjectCollectedException e) {
        }
    }

    // the threads as the ui lists them
    final synchronized List snapshot() {
        List list = new ArrayList(threads.size());
        for (int i = 0; i < threads.size(); i++) {
            DebugRequest entry = (DebugRequest) threads.get(i);
            entry.updateStatus(true);
            list.add(entry.toWatchEntry());
        }
        return list;
    }
}
