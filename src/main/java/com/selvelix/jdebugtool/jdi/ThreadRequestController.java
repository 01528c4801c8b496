package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.ThreadDeathRequest;

import java.util.ArrayList;
import java.util.List;

final class ThreadRequestController {
    private ValueListener stateListener;
    private TargetThreadList threadRegistry;
    private EventRequests eventFilter;
    private String startName = "";
    private String startGroup = "";
    private final StringBuffer output = new StringBuffer();
    private boolean active;
    private int startMode;
    private int deathMode;
    private long threadId = -1L;
    private String deathName = "";
    private String deathGroup = "";
    private static String[] messages = new String[]{decode("\u0052\u000e\u0057\u0018\u0008\u006e\u0004\u0016\u0008\u0040\u006b\u0008\u0003\u0004\u0040\u0075\u0005\u0057"), // "No thread with id "
            decode("\u0048\u0009\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u0016\u0016\u001f\u0040\u0075\u000f\u0003\u0009\u0012\u006e\u0014\u0007\u0018\u0005\u0078\u004f"), // "The thread was interrupted."
            decode("\u0048\u0009\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u000f\u0018\u004c\u000c\u0073\u000f\u0010\u0009\u0012\u003c\u0004\u000f\u0005\u0013\u0068\u0012\u0059"), // "The thread no longer exists."
            decode("\u0032"), // "."
            decode("\u005d\u0041\u0004\u0005\u000e\u007b\r\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u0002\u0016\u0002\u0040\u007e\u0004\u0057\u000f\u0008\u0073\u0012\u0012\u0002\u0040\u0073\u000f\u001b\u0015\u0040\u006b\u0009\u001e\u0000\u0005\u003c\u0000\u0057\u001c\u0012\u0073\u0006\u0005\r\r\u003c\u0008\u0004\u004c\u0002\u0079\u0008\u0019\u000b\u0040\u0078\u0004\u0015\u0019\u0007\u007b\u0004\u0013\u0042"), // "A single thread can be chosen only while a program is being debugged."
            decode("\u0052\u000e\u0057\u0018\u0008\u006e\u0004\u0016\u0008\u0040\u006b\u0008\u0003\u0004\u0040\u0075\u0005\u0057"), // "No thread with id "
            decode("\u004f\u0014\u0004\u001c\u0005\u0072\u0005\u0057\u0018\u0008\u0079\u0041\u0007\u001e\u000f\u007b\u0013\u0016\u0001\u0040\u0068\u000e\u0057\u000f\u0008\u0073\u000e\u0004\u0009\u0040\u007d\u0041\u0004\u0005\u000e\u007b\r\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u0032")}; // "Suspend the program to choose a single thread."

    ThreadRequestController(TargetThreadList threadRegistry, ValueListener stateListener, EventRequests requestConfigurator) {
        this.stateListener = stateListener;
        this.threadRegistry = threadRegistry;
        this.eventFilter = requestConfigurator;
    }

    // Strings are stored XOR-masked with a five-value repeating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    final void reset() {
        this.active = false;
        this.threadRegistry.clear();
        if (this.deathMode == 1) {
            this.deathMode = 0;
        }
        this.threadId = -1L;
    }

    final boolean interruptThread(StringBuffer stringBuffer, boolean invoking, long threadId) {
        TargetThread threadEntry = this.findThread(stringBuffer, invoking, threadId);
        if (threadEntry == null) {
            return true;
        }
        try {
            threadEntry.getThread().interrupt();
            stringBuffer.append(messages[1]);
            return false;
        } catch (ObjectCollectedException objectCollectedException) {
            stringBuffer.append(messages[2]);
            return true;
        } catch (VMDisconnectedException vMDisconnectedException) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    final boolean suspendThread(StringBuffer stringBuffer, boolean invoking, long threadId) {
        TargetThread threadEntry = this.findThread(stringBuffer, invoking, threadId);
        if (threadEntry == null) {
            return true;
        }
        try {
            this.threadRegistry.suspend(threadEntry);
        } catch (VMDisconnectedException vMDisconnectedException) {
            return Messages.appendDisconnected(stringBuffer);
        }
        return false;
    }

    final void setMethodEntry(VirtualMachine virtualMachine, long threadId, boolean enable) {
        if (virtualMachine == null) {
            return;
        }
        TargetThread threadEntry = this.threadRegistry.findThread(threadId);
        if (threadEntry == null) {
            return;
        }
        threadEntry.setMethodEntryTracking(virtualMachine, this.eventFilter, enable);
    }

    final void setMethodExit(VirtualMachine virtualMachine, long threadId, boolean enable) {
        if (virtualMachine == null) {
            return;
        }
        TargetThread threadEntry = this.threadRegistry.findThread(threadId);
        if (threadEntry == null) {
            return;
        }
        threadEntry.setMethodExitTracking(virtualMachine, this.eventFilter, enable);
    }

    final void attach(VirtualMachine virtualMachine) {
        this.active = true;
        this.threadRegistry.attach(virtualMachine);
        if (this.deathMode == 1) {
            this.deathMode = 0;
        }
        this.output.setLength(0);
        this.apply(this.output, false, virtualMachine, this.startMode, this.startName, this.startGroup, this.deathMode, this.threadId, this.deathName, this.deathGroup);
    }

    final boolean matchesFilter(boolean start, String name, String groupPath) {
        if (start) {
            if (this.startMode == 4) {
                return true;
            }
            if (this.startMode == 0) {
                return false;
            }
            if (this.startMode == 2) {
                return name.equals(this.startName);
            }
            if (this.startMode == 3) {
                return groupPath.equals(this.startGroup);
            }
        } else {
            if (this.deathMode == 4) {
                return true;
            }
            if (this.deathMode == 0) {
                return false;
            }
            if (this.deathMode == 2) {
                return name.equals(this.deathName);
            }
            if (this.deathMode == 3) {
                return groupPath.equals(this.deathGroup);
            }
            if (this.deathMode == 1) {
                return true;
            }
        }
        return false;
    }

    final boolean apply(StringBuffer stringBuffer, boolean invoking, VirtualMachine virtualMachine, int startMode, String startName, String startGroup, int deathMode, long threadId, String deathName, String deathGroup) {
        int i;
        List toDelete;
        if (deathMode == 1 && invoking) {
            stringBuffer.append(messages[6]);
            return true;
        }
        if (deathMode == 1 && virtualMachine == null) {
            stringBuffer.append(messages[4]);
            return true;
        }
        this.startMode = startMode;
        this.startName = startName;
        this.startGroup = startGroup;
        this.deathMode = deathMode;
        this.threadId = threadId;
        this.deathName = deathName;
        this.deathGroup = deathGroup;
        if (virtualMachine == null) {
            this.stateListener.onThreadBreaksSet(startMode, startName, startGroup, deathMode, threadId, deathName, deathGroup);
            return false;
        }
        try {
            TargetThread threadEntry = null;
            if (deathMode == 1) {
                threadEntry = this.threadRegistry.findThread(threadId);
                if (threadEntry == null) {
                    stringBuffer.append(messages[5]);
                    stringBuffer.append(threadId);
                    stringBuffer.append(messages[3]);
                    return true;
                }
            }
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            List startRequests = eventRequestManager.threadStartRequests();
            List deathRequests = eventRequestManager.threadDeathRequests();
            int startCount = startRequests.size();
            int deathCount = deathRequests.size();
            if (startMode == 0) {
                if (startCount > 0) {
                    toDelete = new ArrayList(startCount);
                    i = 0;
                    while (i < startCount) {
                        toDelete.add(startRequests.get(i));
                        ++i;
                    }
                    eventRequestManager.deleteEventRequests(toDelete);
                }
            } else if (startCount == 0) {
                eventRequestManager.createThreadStartRequest().enable();
            }
            if (deathCount > 0) {
                toDelete = new ArrayList(deathCount);
                i = 0;
                while (i < deathCount) {
                    toDelete.add(deathRequests.get(i));
                    ++i;
                }
                eventRequestManager.deleteEventRequests(toDelete);
            }
            if (deathMode != 0) {
                ThreadDeathRequest threadDeathRequest = eventRequestManager.createThreadDeathRequest();
                if (deathMode == 1) {
                    threadDeathRequest.addThreadFilter(threadEntry.getThread());
                }
                threadDeathRequest.enable();
            }
            this.stateListener.onThreadBreaksSet(startMode, startName, startGroup, deathMode, threadId, deathName, deathGroup);
        } catch (VMDisconnectedException vMDisconnectedException) {
            return Messages.appendDisconnected(stringBuffer);
        }
        return false;
    }

    private final boolean checkState(StringBuffer stringBuffer, boolean invoking) {
        if (!this.active) {
            Messages.appendDisabled(stringBuffer);
            return true;
        }
        if (!invoking) {
            return false;
        }
        Messages.appendBusy(stringBuffer);
        return true;
    }

    private final TargetThread findThread(StringBuffer stringBuffer, boolean invoking, long threadId) {
        if (this.checkState(stringBuffer, invoking)) {
            return null;
        }
        TargetThread threadEntry = this.threadRegistry.findThread(threadId);
        if (threadEntry == null) {
            stringBuffer.append(messages[0]);
            stringBuffer.append(threadId);
            stringBuffer.append('!');
            return null;
        }
        return threadEntry;
    }

}
