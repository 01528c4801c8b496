package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

// The threads of the target, one TargetThread each, and the current one (where the target stopped).
final class TargetThreadList {
    private final DebugSession context;
    private final ValueListener listener;
    private final EventRequests eventRequests;
    private final PathCache pathCache;
    private final ViewRefresher viewRefresher;
    private final EventHandler eventHandler;
    private final List threads = new ArrayList(20);
    private TargetThread current;

    TargetThreadList(DebugSession context, ValueListener listener, EventRequests eventRequests, PathCache pathCache,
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
            ThreadReference thread = ((TargetThread) threads.get(i)).getThread();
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

    final synchronized TargetThread add(ThreadReference thread) {
        TargetThread entry = findThread(thread.uniqueID());
        if (entry == null) {
            entry = new TargetThread(context, listener, thread, eventRequests, pathCache, viewRefresher, eventHandler);
            entry.setIndex(threads.size());
            entry.initialize();
            entry.updateGroupPath(new StringBuffer());
            threads.add(entry);
        }
        return entry;
    }

    final synchronized void remove(ThreadReference thread) {
        TargetThread entry = findThread(thread.uniqueID());
        if (entry != null) {
            threads.remove(entry);
            entry.reset();
            if (entry == current) {
                current = null;
            }
        }
    }

    final synchronized TargetThread findThread(long uniqueId) {
        for (int i = 0; i < threads.size(); i++) {
            TargetThread entry = (TargetThread) threads.get(i);
            if (entry.getUniqueId() == uniqueId) {
                return entry;
            }
        }
        return null;
    }

    final synchronized TargetThread currentSession() {
        return current;
    }

    // The target stopped in thread: it becomes the current one and its stack is read.
    final TargetThread stopped(ThreadReference thread) {
        TargetThread entry;
        synchronized (this) {
            entry = add(thread);
            current = entry;
        }
        entry.setStackContext(null);
        entry.loadStack(true);
        return entry;
    }

    final synchronized void setCurrent(TargetThread entry) {
        current = entry;
    }

    // The whole target runs on: the stacks read so far are stale.
    final synchronized void resumed() {
        for (int i = 0; i < threads.size(); i++) {
            ((TargetThread) threads.get(i)).discardValues();
        }
    }

    final void suspend(TargetThread entry) {
        try {
            entry.getThread().suspend();
        } catch (ObjectCollectedException e) {
        }
    }

    // the threads as the ui lists them
    final synchronized List snapshot() {
        List list = new ArrayList(threads.size());
        for (int i = 0; i < threads.size(); i++) {
            TargetThread entry = (TargetThread) threads.get(i);
            entry.updateStatus(true);
            list.add(entry.toWatchEntry());
        }
        return list;
    }
}
