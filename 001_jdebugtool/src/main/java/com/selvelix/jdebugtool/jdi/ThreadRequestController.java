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
    private SessionSource threadRegistry;
    private EventRequests eventFilter;
    private String classPattern = "";
    private String methodPattern = "";
    private final StringBuffer output = new StringBuffer();
    private boolean active;
    private int mode;
    private int filterMode;
    private long threadId = -1L;
    private String targetName = "";
    private String targetSignature = "";
    private static String[] messages = new String[]{decode("\u0052\u000e\u0057\u0018\u0008\u006e\u0004\u0016\u0008\u0040\u006b\u0008\u0003\u0004\u0040\u0075\u0005\u0057"), // "No thread with id "
            decode("\u0048\u0009\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u0016\u0016\u001f\u0040\u0075\u000f\u0003\u0009\u0012\u006e\u0014\u0007\u0018\u0005\u0078\u004f"), // "The thread was interrupted."
            decode("\u0048\u0009\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u000f\u0018\u004c\u000c\u0073\u000f\u0010\u0009\u0012\u003c\u0004\u000f\u0005\u0013\u0068\u0012\u0059"), // "The thread no longer exists."
            decode("\u0032"), // "."
            decode("\u005d\u0041\u0004\u0005\u000e\u007b\r\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u003c\u0002\u0016\u0002\u0040\u007e\u0004\u0057\u000f\u0008\u0073\u0012\u0012\u0002\u0040\u0073\u000f\u001b\u0015\u0040\u006b\u0009\u001e\u0000\u0005\u003c\u0000\u0057\u001c\u0012\u0073\u0006\u0005\r\r\u003c\u0008\u0004\u004c\u0002\u0079\u0008\u0019\u000b\u0040\u0078\u0004\u0015\u0019\u0007\u007b\u0004\u0013\u0042"), // "A single thread can be chosen only while a program is being debugged."
            decode("\u0052\u000e\u0057\u0018\u0008\u006e\u0004\u0016\u0008\u0040\u006b\u0008\u0003\u0004\u0040\u0075\u0005\u0057"), // "No thread with id "
            decode("\u004f\u0014\u0004\u001c\u0005\u0072\u0005\u0057\u0018\u0008\u0079\u0041\u0007\u001e\u000f\u007b\u0013\u0016\u0001\u0040\u0068\u000e\u0057\u000f\u0008\u0073\u000e\u0004\u0009\u0040\u007d\u0041\u0004\u0005\u000e\u007b\r\u0012\u004c\u0014\u0074\u0013\u0012\r\u0004\u0032")}; // "Suspend the program to choose a single thread."

    ThreadRequestController(SessionSource threadRegistry, ValueListener debugContext, EventRequests requestConfigurator) {
        this.stateListener = debugContext;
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
        if (this.filterMode == 1) {
            this.filterMode = 0;
        }
        this.threadId = -1L;
    }

    final boolean interruptThread(StringBuffer stringBuffer, boolean bl, long l) {
        DebugRequest threadEntry = this.findThread(stringBuffer, bl, l);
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

    final boolean suspendThread(StringBuffer stringBuffer, boolean bl, long l) {
        DebugRequest threadEntry = this.findThread(stringBuffer, bl, l);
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

    final void setMethodEntry(VirtualMachine virtualMachine, long l, boolean bl) {
        if (virtualMachine == null) {
            return;
        }
        DebugRequest threadEntry = this.threadRegistry.findThread(l);
        if (threadEntry == null) {
            return;
        }
        threadEntry.setMethodEntryTracking(virtualMachine, this.eventFilter, bl);
    }

    final void setMethodExit(VirtualMachine virtualMachine, long l, boolean bl) {
        if (virtualMachine == null) {
            return;
        }
        DebugRequest threadEntry = this.threadRegistry.findThread(l);
        if (threadEntry == null) {
            return;
        }
        threadEntry.setMethodExitTracking(virtualMachine, this.eventFilter, bl);
    }

    final void attach(VirtualMachine virtualMachine) {
        this.active = true;
        this.threadRegistry.attach(virtualMachine);
        if (this.filterMode == 1) {
            this.filterMode = 0;
        }
        this.output.setLength(0);
        this.apply(this.output, false, virtualMachine, this.mode, this.classPattern, this.methodPattern, this.filterMode, this.threadId, this.targetName, this.targetSignature);
    }

    final boolean matchesFilter(boolean bl, String string, String string2) {
        if (bl) {
            if (this.mode == 4) {
                return true;
            }
            if (this.mode == 0) {
                return false;
            }
            if (this.mode == 2) {
                return string.equals(this.classPattern);
            }
            if (this.mode == 3) {
                return string2.equals(this.methodPattern);
            }
        } else {
            if (this.filterMode == 4) {
                return true;
            }
            if (this.filterMode == 0) {
                return false;
            }
            if (this.filterMode == 2) {
                return string.equals(this.targetName);
            }
            if (this.filterMode == 3) {
                return string2.equals(this.targetSignature);
            }
            if (this.filterMode == 1) {
                return true;
            }
        }
        return false;
    }

    final boolean apply(StringBuffer stringBuffer, boolean bl, VirtualMachine virtualMachine, int n, String string, String string2, int n2, long l, String string3, String string4) {
        int n3;
        List list;
        if (n2 == 1 && bl) {
            stringBuffer.append(messages[6]);
            return true;
        }
        if (n2 == 1 && virtualMachine == null) {
            stringBuffer.append(messages[4]);
            return true;
        }
        this.mode = n;
        this.classPattern = string;
        this.methodPattern = string2;
        this.filterMode = n2;
        this.threadId = l;
        this.targetName = string3;
        this.targetSignature = string4;
        if (virtualMachine == null) {
            this.stateListener.onRecordTask(n, string, string2, n2, l, string3, string4);
            return false;
        }
        try {
            DebugRequest threadEntry = null;
            if (n2 == 1) {
                threadEntry = this.threadRegistry.findThread(l);
                if (threadEntry == null) {
                    stringBuffer.append(messages[5]);
                    stringBuffer.append(l);
                    stringBuffer.append(messages[3]);
                    return true;
                }
            }
            EventRequestManager eventRequestManager = virtualMachine.eventRequestManager();
            List list2 = eventRequestManager.threadStartRequests();
            List list3 = eventRequestManager.threadDeathRequests();
            int n4 = list2.size();
            int n5 = list3.size();
            if (n == 0) {
                if (n4 > 0) {
                    list = new ArrayList(n4);
                    n3 = 0;
                    while (n3 < n4) {
                        list.add(list2.get(n3));
                        ++n3;
                    }
                    eventRequestManager.deleteEventRequests(list);
                }
            } else if (n4 == 0) {
                eventRequestManager.createThreadStartRequest().enable();
            }
            if (n5 > 0) {
                list = new ArrayList(n5);
                n3 = 0;
                while (n3 < n5) {
                    list.add(list3.get(n3));
                    ++n3;
                }
                eventRequestManager.deleteEventRequests(list);
            }
            if (n2 != 0) {
                ThreadDeathRequest threadDeathRequest = eventRequestManager.createThreadDeathRequest();
                if (n2 == 1) {
                    threadDeathRequest.addThreadFilter(threadEntry.getThread());
                }
                threadDeathRequest.enable();
            }
            this.stateListener.onRecordTask(n, string, string2, n2, l, string3, string4);
        } catch (VMDisconnectedException vMDisconnectedException) {
            return Messages.appendDisconnected(stringBuffer);
        }
        return false;
    }

    private final boolean checkState(StringBuffer stringBuffer, boolean bl) {
        if (!this.active) {
            Messages.appendDisabled(stringBuffer);
            return true;
        }
        if (!bl) {
            return false;
        }
        Messages.appendBusy(stringBuffer);
        return true;
    }

    private final DebugRequest findThread(StringBuffer stringBuffer, boolean bl, long l) {
        if (this.checkState(stringBuffer, bl)) {
            return null;
        }
        DebugRequest threadEntry = this.threadRegistry.findThread(l);
        if (threadEntry == null) {
            stringBuffer.append(messages[0]);
            stringBuffer.append(l);
            stringBuffer.append('!');
            return null;
        }
        return threadEntry;
    }

}
