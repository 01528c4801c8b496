/*
 * Wraps one debuggee ThreadReference with a cached name, dotted group path, mapped status and
 * depth, per-thread method entry and exit requests, and a lazily created StackContext. Frame and
 * variable queries go to the StackContext and return a fallback of true, false or null when none
 * exists yet. Name and group are fetched lazily: initialize reads both once, buildGroupPath turns
 * the group chain into a path, and refreshName reports renames to the listener. A collected thread
 * or group falls back to a placeholder name or status 0, and a disconnected VM is ignored when
 * requests change.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.MethodEntryRequest;
import com.sun.jdi.request.MethodExitRequest;

final class ThreadEntry {
    private DebugSession owner;
    private ValueListener listener;
    private String name;
    private String groupPath;
    private ThreadReference thread;
    private ThreadGroupReference group;
    private StackContext monitor;
    private MethodEntryRequest entryRequest;
    private MethodExitRequest exitRequest;
    private EventHandler settings;
    private EventRequests eventFilter;
    private PathCache resolver;
    private ViewRefresher hooks;
    /**
     * Copied from the thread at construction, so it stays readable after the thread has been
     * collected.
     */
    private long uniqueId;
    private int depth;
    /**
     * Local status code from mapThreadStatus; 0 when status reads are disabled, unknown, or the
     * thread was collected.
     */
    private int status;
    private boolean active = true;
    private boolean tracked;
    /**
     * Guards the name fetch so it runs once until resetState clears it.
     */
    private boolean nameResolved;
    private boolean groupResolved;
    /**
     * Index 0 stands in for a name or group path that cannot be read; index 1 is appended by
     * describeMonitor when there is no monitor.
     */
    private static String[] messages = new String[]{decode(""), decode("")};

    ThreadEntry(DebugSession owner, ValueListener listener, ThreadReference thread, EventRequests eventFilter, PathCache resolver, ViewRefresher hooks, EventHandler settings) {
        this.owner = owner;
        this.listener = listener;
        this.thread = thread;
        this.eventFilter = eventFilter;
        this.resolver = resolver;
        this.hooks = hooks;
        this.settings = settings;
        this.uniqueId = this.thread.uniqueID();
    }

    // Strings are stored XOR-masked with a five-value repeating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 70;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    final void flush() {
        if (this.monitor != null) {
            this.monitor.release();
        }
    }

    final void setGroupPath(String groupPath) {
        this.groupPath = groupPath;
    }

    /**
     * Walks from this thread's group up through its parents, inserting each name at the front, so
     * a group "main" under "system" gives "system.main". The caller's buffer is scratch and is
     * emptied first. A null group, meaning refreshGroup has not yet found one, returns the
     * placeholder before the buffer is touched; a group collected mid-walk also yields the
     * placeholder.
     */
    final void buildGroupPath(StringBuffer stringBuffer) {
        if (this.group == null) {
            this.groupPath = messages[0];
            return;
        }
        stringBuffer.setLength(0);
        try {
            String groupName;
            ThreadGroupReference group = this.group;
            while (group != null) {
                groupName = group.name();
                // The dot is inserted only when a name is already present, so the path never
                // starts or ends with a separator.
                if (stringBuffer.length() > 0) {
                    stringBuffer.insert(0, '.');
                }
                stringBuffer.insert(0, groupName);
                group = group.parent();
            }
            this.groupPath = stringBuffer.toString();
        } catch (ObjectCollectedException objectCollectedException) {
            this.groupPath = messages[0];
        }
    }

    final void refreshGroup() {
        try {
            this.group = this.thread.threadGroup();
        } catch (ObjectCollectedException objectCollectedException) {
            // thread already collected; keep the previous group
        }
    }

    /**
     * Passing false forces status 0 without querying the target.
     */
    final void refreshStatus(boolean enabled) {
        if (!enabled) {
            this.status = 0;
            return;
        }
        try {
            this.status = ThreadEntry.mapThreadStatus(this.thread.status());
        } catch (ObjectCollectedException objectCollectedException) {
            this.status = 0;
        }
    }

    /**
     * Deleting and nulling both requests makes toSnapshot report both flags off and lets the
     * tracking setters create fresh ones later; a null VM leaves both fields untouched.
     */
    final void clearRequests(VirtualMachine virtualMachine) {
        if (virtualMachine == null) {
            return;
        }
        EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
        if (this.entryRequest != null) {
            eventRequestManager.deleteEventRequest(this.entryRequest);
            this.entryRequest = null;
        }
        if (this.exitRequest != null) {
            eventRequestManager.deleteEventRequest(this.exitRequest);
            this.exitRequest = null;
        }
    }

    /**
     * The first call builds the StackContext and calls load(force, true); later calls only reload
     * the existing one, keeping its state.
     */
    final void setMonitoring(boolean force) {
        if (this.monitor == null) {
            this.monitor = new StackContext(this.thread, this.eventFilter, this.resolver, this.hooks, this.owner, this.listener, this.settings);
            this.monitor.load(force, true);
            return;
        }
        this.monitor.reload(force);
    }

    /**
     * Like isWatching, isSkipped and isIgnored, this answers true when no StackContext exists and
     * otherwise passes the frame index to it.
     */
    final boolean acceptsEvent(int frameIndex) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.selectFrame(frameIndex);
    }

    final boolean isTracked() {
        return this.tracked;
    }

    final String getGroupPath() {
        return this.groupPath;
    }

    final ThreadGroupReference getGroup() {
        return this.group;
    }

    final int getStatus() {
        return this.status;
    }

    /**
     * The snapshot's enabled flag mirrors whether an entry request exists, and its pinned flag
     * mirrors the exit request.
     */
    final WatchEntry toSnapshot() {
        WatchEntry snapshot = new WatchEntry(this.name, this.groupPath, this.status, this.uniqueId);
        snapshot.setEnabled(this.entryRequest != null);
        snapshot.setPinned(this.exitRequest != null);
        return snapshot;
    }

    /**
     * With no monitor this reports ready, while isBlocked reports false in the same case.
     */
    final boolean isReady() {
        if (this.monitor != null) {
            return this.monitor.isEmpty();
        }
        return true;
    }

    final boolean isBlocked() {
        return this.monitor != null ? this.monitor.hasMoreFrames() : false;
    }

    final int getDepth() {
        return this.depth;
    }

    final boolean isActive() {
        return this.active;
    }

    final String getName() {
        return this.name;
    }

    final StackContext getMonitor() {
        return this.monitor;
    }

    final ThreadReference getThread() {
        return this.thread;
    }

    final ReferenceContext getFrames() {
        if (this.monitor == null) {
            return null;
        }
        return this.monitor.getReferenceContext();
    }

    final long getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Returns false on the call that does the work and true on every later call, so a caller can
     * tell a first-time setup apart; resetState does not clear groupResolved.
     */
    final boolean initialize() {
        if (this.groupResolved) {
            return true;
        }
        this.resolveName();
        this.refreshGroup();
        this.groupResolved = true;
        return false;
    }

    final void resolveName() {
        if (this.nameResolved) {
            return;
        }
        // The flag is set before the fetch, so a collected thread keeps the placeholder and is not
        // queried again.
        this.nameResolved = true;
        try {
            this.name = this.thread.name();
        } catch (ObjectCollectedException objectCollectedException) {
            this.name = messages[0];
        }
    }

    /**
     * Dropping the monitor makes the next setMonitoring build a new StackContext, and clearing
     * nameResolved lets refreshName read the name again.
     */
    final void resetState() {
        this.nameResolved = false;
        this.active = false;
        this.monitor = null;
    }

    final VariableInfo lookupEntryFiltered(String name, boolean fieldsOnly, int mode, ThreadReference invocationThread, int sessionId, boolean flag) {
        if (this.monitor == null) {
            return null;
        }
        return this.monitor.findVariable(name, fieldsOnly, mode, invocationThread, sessionId, flag);
    }

    /**
     * Unlike lookupEntryFiltered, this uses evaluate, which can throw EvaluationException; both
     * return null when there is no monitor.
     */
    final VariableInfo lookupEntry(String name, int index, int mode, ThreadReference invocationThread, int sessionId, boolean flag) throws EvaluationException {
        if (this.monitor == null) {
            return null;
        }
        return this.monitor.evaluate(name, index, mode, invocationThread, sessionId, flag);
    }

    /**
     * With no monitor the fixed text is appended and true is returned.
     */
    final boolean describeMonitor(StringBuffer stringBuffer) {
        if (this.monitor == null) {
            stringBuffer.append(messages[1]);
            return true;
        }
        return this.monitor.appendDescription(stringBuffer);
    }

    final void refreshName() {
        if (this.nameResolved) {
            return;
        }
        String newName;
        try {
            newName = this.thread.name();
        } catch (ObjectCollectedException objectCollectedException) {
            newName = messages[0];
        }
        // The listener receives the old name, because the field is updated only afterwards; before
        // any name has been read the old value is null, so the listener is notified then too.
        if (!newName.equals(this.name)) {
            this.listener.onThreadRenamed(this.uniqueId, this.name);
        }
        this.name = newName;
        this.nameResolved = true;
    }

    final boolean isWatching(int frameIndex) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.popFrames(frameIndex);
    }

    final boolean isSkipped(int frameIndex) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.refreshFrame(frameIndex);
    }

    final void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    /**
     * Enabling is a no-op when a request already exists; a new request is limited to this thread
     * and passed to requestConfigurator before enable(), since JDI rejects filter changes on an
     * enabled request. Disabling deletes the request. On a disconnected VM the field keeps its
     * previous value.
     */
    final void setEntryTracking(VirtualMachine virtualMachine, EventRequests requestConfigurator, boolean enabled) {
        try {
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            if (enabled) {
                if (this.entryRequest == null) {
                    this.entryRequest = eventRequestManager.createMethodEntryRequest();
                    this.entryRequest.addThreadFilter(this.thread);
                    requestConfigurator.setMethodEntryRequest(this.entryRequest);
                    this.entryRequest.enable();
                }
            } else if (this.entryRequest != null) {
                eventRequestManager.deleteEventRequest(this.entryRequest);
                this.entryRequest = null;
            }
        } catch (VMDisconnectedException vMDisconnectedException) {
            // VM is gone; there is no request left to change
        }
    }

    /**
     * Same rules as setEntryTracking, applied to the method exit request.
     */
    final void setExitTracking(VirtualMachine virtualMachine, EventRequests requestConfigurator, boolean enabled) {
        try {
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            if (enabled) {
                if (this.exitRequest == null) {
                    this.exitRequest = eventRequestManager.createMethodExitRequest();
                    this.exitRequest.addThreadFilter(this.thread);
                    requestConfigurator.setMethodExitRequest(this.exitRequest);
                    this.exitRequest.enable();
                }
            } else if (this.exitRequest != null) {
                eventRequestManager.deleteEventRequest(this.exitRequest);
                this.exitRequest = null;
            }
        } catch (VMDisconnectedException vMDisconnectedException) {
            // VM is gone; there is no request left to change
        }
    }

    /**
     * Marking the name resolved stops resolveName and refreshName from overwriting a name set
     * here.
     */
    final void setName(String name) {
        this.nameResolved = true;
        this.name = name;
    }

    final void setDepth(int depth) {
        this.depth = depth;
    }

    final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Replaces the monitor reference without calling anything on the previous one.
     */
    final void setMonitor(StackContext threadMonitor) {
        this.monitor = threadMonitor;
    }

    final void resetMonitor() {
        if (this.monitor != null) {
            this.monitor.clearCache();
        }
    }

    final void stopMonitor() {
        if (this.monitor != null) {
            this.monitor.discardValues();
        }
    }

    final boolean isIgnored(int frameIndex) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.updateFrame(frameIndex);
    }

    /**
     * Passes false as the first argument to refresh, with the caller choosing whether locals and
     * fields are refreshed.
     */
    final void updateMonitor(boolean locals, boolean fields) {
        if (this.monitor != null) {
            this.monitor.refresh(false, locals, fields);
        }
    }

    /**
     * Hands the current monitor to the view hooks with false; does nothing when there is no
     * monitor.
     */
    final void unregisterMonitor() {
        if (this.monitor != null) {
            this.hooks.refresh(false, this.monitor);
        }
    }

    /**
     * describeValue and describeField return true without writing to the buffer when there is no
     * monitor.
     */
    final boolean describeValue(StringBuffer stringBuffer, String name, Value value) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.setLocalValue(stringBuffer, name, value);
    }

    final boolean describeField(StringBuffer stringBuffer, String name, Value value) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.setFieldValue(stringBuffer, name, value);
    }

    /**
     * Maps JDI thread status constants to local codes: zombie 1, running 2, sleeping 3, monitor 4,
     * wait 5, not started 6; unknown and any unlisted value give 0. For example,
     * THREAD_STATUS_SLEEPING becomes 3.
     */
    static final int mapThreadStatus(int threadStatus) {
        switch (threadStatus) {
            case ThreadReference.THREAD_STATUS_ZOMBIE: {
                return 1;
            }
            case ThreadReference.THREAD_STATUS_WAIT: {
                return 5;
            }
            case ThreadReference.THREAD_STATUS_RUNNING: {
                return 2;
            }
            case ThreadReference.THREAD_STATUS_NOT_STARTED: {
                return 6;
            }
            case ThreadReference.THREAD_STATUS_MONITOR: {
                return 4;
            }
            case ThreadReference.THREAD_STATUS_SLEEPING: {
                return 3;
            }
            case ThreadReference.THREAD_STATUS_UNKNOWN: {
                return 0;
            }
        }
        return 0;
    }
}
