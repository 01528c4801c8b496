/*
 * Carries out debugger commands on the current target thread and reports through a caller-supplied
 * StringBuffer. Each command first calls currentTarget, which checks the enabled flag, then the
 * caller's busy flag, then asks the TargetThreadList for the current session; it appends a message
 * and yields null at the first check that fails. The command then calls one TargetThread method
 * and turns a VMDisconnectedException into Messages.appendDisconnected. Most paths return true
 * right after appending text and false when the action ran with nothing to report. Until enable is
 * called, every command only appends the disabled message.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class SessionCommands {

    /**
     * Used only by evaluateAndRefresh, to tell listeners after a field write.
     */
    private Controller controller;
    /**
     * Source of the current session that every command acts on.
     */
    private TargetThreadList threadRegistry;
    /**
     * False after construction, so enable must run before any command reaches a TargetThread.
     */
    private boolean enabled;

    /**
     * Slot 0 is appended when a frame operation reports true, slot 1 when the registry has no
     * current session.
     */
    private static String[] strings;

    /**
     * Returns true when currentTarget refused, with its message already appended, and false once
     * releaseStack has run.
     */
    final boolean resumeCommand(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        try {
            entry.releaseStack();
            return false;
        } catch (VMDisconnectedException e) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    final void enable() {
        this.enabled = true;
    }

    final void disable() {
        this.enabled = false;
    }

    /**
     * A true result from selectFrame appends strings[0] and returns true; for example, if
     * selectFrame(2) returns false, the method returns false and appends nothing.
     */
    final boolean stepIndex(StringBuffer stringBuffer, boolean busy, int frameIndex) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null) {
            try {
                if (entry.selectFrame(frameIndex)) {
                    return this.appendMessage(stringBuffer);
                }
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same result rules as stepIndex, applied to the outcome of popFrames.
     */
    final boolean nextIndex(StringBuffer stringBuffer, boolean busy, int frameIndex) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null) {
            try {
                if (entry.popFrames(frameIndex)) {
                    return this.appendMessage(stringBuffer);
                }
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same result rules as stepIndex, applied to the outcome of refreshFrame.
     */
    final boolean skipIndex(StringBuffer stringBuffer, boolean busy, int frameIndex) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null) {
            try {
                if (entry.refreshFrame(frameIndex)) {
                    return this.appendMessage(stringBuffer);
                }
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other commands, a VMDisconnectedException from appendDescription is not caught
     * here and reaches the caller.
     */
    final boolean describeTarget(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        return entry.appendDescription(stringBuffer);
    }

    final boolean suspendTarget(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        try {
            entry.clearCache();
            return false;
        } catch (VMDisconnectedException e) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    /**
     * Same result rules as stepIndex, applied to the outcome of updateFrame.
     */
    final boolean handleIndex(StringBuffer stringBuffer, boolean busy, int frameIndex) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null) {
            try {
                if (entry.updateFrame(frameIndex)) {
                    return this.appendMessage(stringBuffer);
                }
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Both flags go straight to refreshStack; false means the refresh ran without a message.
     */
    final boolean setFlags(StringBuffer stringBuffer, boolean busy, boolean locals, boolean fields) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        try {
            entry.refreshStack(locals, fields);
            return false;
        } catch (VMDisconnectedException e) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    final boolean stopTarget(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        try {
            entry.discardValues();
            return false;
        } catch (VMDisconnectedException e) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    final boolean finishTarget(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry == null) {
            return true;
        }
        try {
            entry.refreshView();
            return false;
        } catch (VMDisconnectedException e) {
            return Messages.appendDisconnected(stringBuffer);
        }
    }

    /**
     * The edit is resolved against the given VM before setLocalValue sees it, and the result is
     * whatever setLocalValue returns. A null virtualMachine still yields true, and because
     * currentTarget succeeded in that case, nothing is appended.
     */
    final boolean evaluateOn(StringBuffer stringBuffer, boolean busy, VirtualMachine virtualMachine, String variableName, ValueEdit cellValue) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null && virtualMachine != null) {
            try {
                return entry.setLocalValue(stringBuffer, variableName, cellValue.resolve(virtualMachine));
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
    }

    final boolean evaluateAndRefresh(StringBuffer stringBuffer, boolean busy, VirtualMachine virtualMachine, String variableName, ValueEdit cellValue) {
        TargetThread entry = this.currentTarget(stringBuffer, busy);
        if (entry != null && virtualMachine != null) {
            try {
                // The resolved value is written as a field instead of a local, through
                // setFieldValue.
                boolean wasDescribed = entry.setFieldValue(stringBuffer, variableName, cellValue.resolve(virtualMachine));
                // Listeners hear of the change only when setFieldValue returns false; a true
                // result returns without notifying them.
                if (!wasDescribed) {
                    this.controller.notifyListeners(false, true, false);
                }
                return wasDescribed;
            } catch (VMDisconnectedException e) {
                return Messages.appendDisconnected(stringBuffer);
            }
        } else {
            return true;
        }
    }

    /**
     * Always returns true, so callers can return its result directly after a frame operation
     * succeeds.
     */
    private boolean appendMessage(StringBuffer  stringBuffer) {
        stringBuffer.append(strings[0]);
        return true;
    }

    /**
     * The checks run in a fixed order, so only the first failing one writes a message: with
     * enabled false and busy true, only the disabled text is appended.
     */
    private final TargetThread currentTarget(StringBuffer stringBuffer, boolean busy) {
        TargetThread entry;
        if (!this.enabled) {
            Messages.appendDisabled(stringBuffer);
            entry = null;
        } else if (busy) {
            Messages.appendBusy(stringBuffer);
            entry = null;
        } else {
            // The registry is asked only after both flags pass, so a disabled or busy call never
            // reads it.
            entry = this.threadRegistry.currentSession();
            if (entry == null) {
                stringBuffer.append(strings[1]);
                entry = null;
            }
        }
        return entry;
    }

    /**
     * The enabled flag keeps its default of false here.
     */
    SessionCommands(TargetThreadList threadRegistry, Controller controller) {
        this.threadRegistry = threadRegistry;
        this.controller = controller;
    }

    // Decodes the XOR-masked message strings.
    static {
        // The two slots line up with the strings[0] and strings[1] uses above.
        String[] decoded = new String[2];
        char[] chars1 = "".toCharArray();
        int length1 = chars1.length;
        char[] buffer1 = chars1;
        for (int i = 0; (length1 = length1) > i; i++) {
            char[] target = buffer1;
            char c = target[i];
            int key;
            // The key repeats with period five over the character position, and XOR with the same
            // key restores the input, so each array is rewritten in place.
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 20;
            }
            target[i] = (char) (c ^ key);
        }
        String string = new String(buffer1).intern();
        int remaining1 = length1;
        decoded[0] = string;
        char[] chars2 = "".toCharArray();
        int length2 = chars2.length;
        char[] buffer2 = chars2;
        for (int i = 0; (length2 = length2) > i; i++) {
            char[] target = buffer2;
            char c = target[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 20;
            }
            target[i] = (char) (c ^ key);
        }
        String string2 = new String(buffer2).intern();
        int remaining2 = length2;
        decoded[1] = string2;
        // Published only after both slots are filled.
        strings = decoded;
    }
}
