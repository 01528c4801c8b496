/*
 * Gates debugger commands on the current target thread session. Each public command first calls
 * acquireSession, which checks the enabled flag that enable and disable toggle, then the caller's
 * busy argument, then whether the thread list has a current session. On any failure it appends a
 * refusal message to the buffer, and the command returns true without acting. Otherwise the
 * command runs one TargetThread operation and turns a VMDisconnectedException into
 * Messages.appendDisconnected's result. Frame-index commands append a fixed table message on
 * success, and a failed field write also notifies controller listeners.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class CommandGuard {

    private TargetThreadList threads;
    private Controller controller;
    /**
     * Starts false, so every command is refused until enable() has been called.
     */
    private boolean enabled;

    CommandGuard(TargetThreadList threads, Controller controller) {
        this.threads = threads;
        this.controller = controller;
    }

    /**
     * Returns true when a refusal or disconnect message was appended, and false when releaseStack
     * ran with nothing appended.
     */
    final boolean execute(StringBuffer buffer, boolean busy) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            session.releaseStack();
            return false;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final void enable() {
        enabled = true;
    }

    final void disable() {
        enabled = false;
    }

    /**
     * When selectFrame reports false, this returns false and appends nothing; only a true result
     * adds the success message and returns true. runFlagged, runCounted and runNumbered follow the
     * same pattern with popFrames, refreshFrame and updateFrame.
     */
    final boolean runOption(StringBuffer buffer, boolean busy, int id) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            if (!session.selectFrame(id)) {
                return false;
            }
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
        return appendSuccess(buffer);
    }

    final boolean runFlagged(StringBuffer buffer, boolean busy, int id) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            if (!session.popFrames(id)) {
                return false;
            }
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
        return appendSuccess(buffer);
    }

    final boolean runCounted(StringBuffer buffer, boolean busy, int id) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            if (!session.refreshFrame(id)) {
                return false;
            }
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
        return appendSuccess(buffer);
    }

    final boolean report(StringBuffer buffer, boolean busy) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        // Unlike the other commands, this has no disconnect handling, and the result is whatever
        // appendDescription returns.
        return session.appendDescription(buffer);
    }

    final boolean suspend(StringBuffer buffer, boolean busy) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            session.clearCache();
            return false;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final boolean runNumbered(StringBuffer buffer, boolean busy, int id) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            if (!session.updateFrame(id)) {
                return false;
            }
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
        return appendSuccess(buffer);
    }

    final boolean configure(StringBuffer buffer, boolean busy, boolean locals, boolean fields) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            // Passes the locals and fields switches straight through to the session's stack
            // refresh.
            session.refreshStack(locals, fields);
            return false;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final boolean resume(StringBuffer buffer, boolean busy) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            session.discardValues();
            return false;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final boolean terminate(StringBuffer buffer, boolean busy) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null) {
            return true;
        }
        try {
            session.refreshView();
            return false;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final boolean invokeOnVm(StringBuffer buffer, boolean busy, VirtualMachine vm, String name, ValueEdit resolver) {
        TargetThread session = acquireSession(buffer, busy);
        // A null vm is refused with true but, unlike acquireSession's refusals, appends nothing to
        // the buffer.
        if (session == null || vm == null) {
            return true;
        }
        try {
            // The resolver runs inside the try, so a disconnect while resolving the value also
            // yields the disconnected message.
            return session.setLocalValue(buffer, name, resolver.resolve(vm));
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    final boolean invokeOnVmFlagged(StringBuffer buffer, boolean busy, VirtualMachine vm, String name, ValueEdit resolver) {
        TargetThread session = acquireSession(buffer, busy);
        if (session == null || vm == null) {
            return true;
        }
        try {
            // The returned flag is passed back to the caller unchanged.
            boolean ok = session.setFieldValue(buffer, name, resolver.resolve(vm));
            if (!ok) {
                // Listeners are notified only when the field write fails, always with the flags
                // false, true, false.
                controller.notifyListeners(false, true, false);
            }
            return ok;
        } catch (VMDisconnectedException vme) {
            return Messages.appendDisconnected(buffer);
        }
    }

    private final boolean appendSuccess(StringBuffer buffer) {
        // Appends table entry 1 and returns true so the caller sees that output was produced.
        buffer.append(messages[1]);
        return true;
    }

    /**
     * Checks run in a fixed order (enabled, busy, session), and the first failure returns null, so
     * each call appends at most one refusal message.
     */
    private final TargetThread acquireSession(StringBuffer buffer, boolean busy) {
        if (!enabled) {
            Messages.appendDisabled(buffer);
            return null;
        }
        if (busy) {
            Messages.appendBusy(buffer);
            return null;
        }
        TargetThread session = threads.currentSession();
        if (session == null) {
            // Table entry 0 is the text used when the thread list has no current session.
            buffer.append(messages[0]);
            return null;
        }
        return session;
    }

    /**
     * Built once when the class loads; both entries pass through decode before first use.
     */
    private static String[] messages = new String[]{decode(""), decode("")};

    // Undoes the repeating five-value XOR mask applied to the message table.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 124;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning lets equal decoded entries share a single String instance.
        return new String(chars).intern();
    }
}
