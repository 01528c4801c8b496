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
    private long uniqueId;
    private int depth;
    private int status;
    private boolean active = true;
    private boolean tracked;
    private boolean nameResolved;
    private boolean groupResolved;
    private static String[] messages = new String[]{decode(""), decode("")};

    ThreadEntry(DebugSession evalContext, ValueListener debugContext, ThreadReference threadReference, EventRequests requestConfigurator, PathCache sourceLocator, ViewRefresher monitorRegistry, EventHandler debugOptions) {
        this.owner = evalContext;
        this.listener = debugContext;
        this.thread = threadReference;
        this.eventFilter = requestConfigurator;
        this.resolver = sourceLocator;
        this.hooks = monitorRegistry;
        this.settings = debugOptions;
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

    final void setGroupPath(String string) {
        this.groupPath = string;
    }

    final void buildGroupPath(StringBuffer stringBuffer) {
        if (this.group == null) {
            this.groupPath = messages[0];
            return;
        }
        stringBuffer.setLength(0);
        try {
            String string;
            ThreadGroupReference group = this.group;
            while (group != null) {
                string = group.name();
                if (stringBuffer.length() > 0) {
                    stringBuffer.insert(0, '.');
                }
                stringBuffer.insert(0, string);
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

    final void refreshStatus(boolean bl) {
        if (!bl) {
            this.status = 0;
            return;
        }
        try {
            this.status = ThreadEntry.mapThreadStatus(this.thread.status());
        } catch (ObjectCollectedException objectCollectedException) {
            this.status = 0;
        }
    }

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

    final void setMonitoring(boolean bl) {
        if (this.monitor == null) {
            this.monitor = new StackContext(this.thread, this.eventFilter, this.resolver, this.hooks, this.owner, this.listener, this.settings);
            this.monitor.load(bl, true);
            return;
        }
        this.monitor.reload(bl);
    }

    final boolean acceptsEvent(int n) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.selectFrame(n);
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

    final WatchEntry toSnapshot() {
        WatchEntry objectCache = new WatchEntry(this.name, this.groupPath, this.status, this.uniqueId);
        objectCache.setEnabled(this.entryRequest != null);
        objectCache.setPinned(this.exitRequest != null);
        return objectCache;
    }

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
        this.nameResolved = true;
        try {
            this.name = this.thread.name();
        } catch (ObjectCollectedException objectCollectedException) {
            this.name = messages[0];
        }
    }

    final void resetState() {
        this.nameResolved = false;
        this.active = false;
        this.monitor = null;
    }

    final VariableInfo lookupEntryFiltered(String string, boolean bl, int n2, ThreadReference threadReference, int n, boolean bl2) {
        if (this.monitor == null) {
            return null;
        }
        return this.monitor.findVariable(string, bl, n2, threadReference, n, bl2);
    }

    final VariableInfo lookupEntry(String string, int n, int n3, ThreadReference threadReference, int n2, boolean bl) throws EvaluationException {
        if (this.monitor == null) {
            return null;
        }
        return this.monitor.evaluate(string, n, n3, threadReference, n2, bl);
    }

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
        if (!newName.equals(this.name)) {
            this.listener.onThreadRenamed(this.uniqueId, this.name);
        }
        this.name = newName;
        this.nameResolved = true;
    }

    final boolean isWatching(int n) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.popFrames(n);
    }

    final boolean isSkipped(int n) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.refreshFrame(n);
    }

    final void setTracked(boolean bl) {
        this.tracked = bl;
    }

    final void setEntryTracking(VirtualMachine virtualMachine, EventRequests requestConfigurator, boolean bl) {
        try {
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            if (bl) {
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

    final void setExitTracking(VirtualMachine virtualMachine, EventRequests requestConfigurator, boolean bl) {
        try {
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            if (bl) {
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

    final void setName(String string) {
        this.nameResolved = true;
        this.name = string;
    }

    final void setDepth(int n) {
        this.depth = n;
    }

    final void setActive(boolean bl) {
        this.active = bl;
    }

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

    final boolean isIgnored(int n) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.updateFrame(n);
    }

    final void updateMonitor(boolean bl, boolean bl2) {
        if (this.monitor != null) {
            this.monitor.refresh(false, bl, bl2);
        }
    }

    final void unregisterMonitor() {
        if (this.monitor != null) {
            this.hooks.refresh(false, this.monitor);
        }
    }

    final boolean describeValue(StringBuffer stringBuffer, String string, Value value) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.setLocalValue(stringBuffer, string, value);
    }

    final boolean describeField(StringBuffer stringBuffer, String string, Value value) {
        if (this.monitor == null) {
            return true;
        }
        return this.monitor.setFieldValue(stringBuffer, string, value);
    }

    static final int mapThreadStatus(int n) {
        switch (n) {
            case 0: {
                return 1;
            }
            case 4: {
                return 5;
            }
            case 1: {
                return 2;
            }
            case 5: {
                return 6;
            }
            case 3: {
                return 4;
            }
            case 2: {
                return 3;
            }
            case -1: {
                return 0;
            }
        }
        return 0;
    }
}
