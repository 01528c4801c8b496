package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;

import java.util.ArrayList;

final class RemoteInvokeThread
extends Thread {
    final ValueFormatter2 owner;
    private DebugSession tracker;
    private ObjectReference target;
    private Method method;
    private ValueListener listener;
    private String description;
    private String tag;
    private ValueFormatter formatter;
    private static String message = decode("");

    RemoteInvokeThread(ValueFormatter2 debugSession, DebugSession evalContext, ObjectReference objectReference, Method method, ValueListener debugContext, String string, String string2, ValueFormatter formatter) {
        this.owner = debugSession;
        this.tracker = evalContext;
        this.target = objectReference;
        this.method = method;
        this.listener = debugContext;
        this.tag = string;
        this.description = string2;
        this.formatter = formatter;
    }

    // Strings are stored XOR-masked with a five-value repeating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public final void run() {
        try {
            ThreadReference threadReference = this.tracker.findThread(ValueFormatter2.getDepth(this.owner));
            if (threadReference == null) {
                return;
            }
            String string = null;
            try {
                this.tracker.setInvoking(true, ValueFormatter2.getDepth(this.owner), threadReference.uniqueID());
                StringReference stringReference = (StringReference)this.target.invokeMethod(threadReference, this.method, new ArrayList(), 1);
                long l = this.target.uniqueID();
                this.listener.onPost(stringReference.value(), this.tag, this.description, l, this.formatter);
                return;
            } catch (Throwable throwable) {
                string = throwable.toString();
            } finally {
                this.tracker.setInvoking(false, ValueFormatter2.getDepth(this.owner), threadReference.uniqueID());
                this.tracker.finishInvocation(ValueFormatter2.getDepth(this.owner));
            }
            // the invocation failed: report the error text instead of a result
            this.listener.onPost(message + string, null, null, -1L, this.formatter);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
