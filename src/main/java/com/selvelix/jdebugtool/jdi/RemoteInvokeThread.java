/*
 * Runs one argument-free method on a debuggee object on a separate Java thread and hands the
 * string it returns to a ValueListener. run looks up the session's target thread and marks the
 * session as invoking for the length of the call. A finally block then clears that mark and calls
 * finishInvocation, whether the call succeeded or not. On success the listener gets the text with
 * the tag, description, object id and formatter; on any failure it gets the error prefix plus the
 * throwable's text, with null tag and description and id -1.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;

import java.util.ArrayList;

final class RemoteInvokeThread
extends Thread {
    final ToStringFormatter owner;
    private DebugSession session;
    private ObjectReference target;
    private Method method;
    private ValueListener listener;
    private String description;
    private String tag;
    private ValueFormatter formatter;
    /**
     * Prefix placed before the throwable's text in the failure report.
     */
    private static String message = decode("");

    RemoteInvokeThread(ToStringFormatter owner, DebugSession session, ObjectReference target, Method method, ValueListener listener, String tag, String description, ValueFormatter formatter) {
        this.owner = owner;
        this.session = session;
        this.target = target;
        this.method = method;
        this.listener = listener;
        this.tag = tag;
        this.description = description;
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
            // When no thread is found the run ends silently: the invoking mark is never set and
            // the listener is not called.
            ThreadReference thread = this.session.findThread(ToStringFormatter.getSessionId(this.owner));
            if (thread == null) {
                return;
            }
            String error = null;
            try {
                this.session.setInvoking(true, ToStringFormatter.getSessionId(this.owner), thread.uniqueID());
                // INVOKE_SINGLE_THREADED resumes only this thread during the call; a non-string
                // return fails the cast and a null return fails at value(), and both take the
                // failure path.
                StringReference result = (StringReference)this.target.invokeMethod(thread, this.method, new ArrayList(), ObjectReference.INVOKE_SINGLE_THREADED);
                long targetId = this.target.uniqueID();
                // If the listener throws here, the inner catch turns that into a second, failure
                // report.
                this.listener.onObjectTextLoaded(result.value(), this.tag, this.description, targetId, this.formatter);
                // The finally block still runs after this return, so the invoking mark is cleared
                // only after the listener has been told.
                return;
            } catch (Throwable throwable) {
                error = throwable.toString();
            } finally {
                this.session.setInvoking(false, ToStringFormatter.getSessionId(this.owner), thread.uniqueID());
                this.session.finishInvocation(ToStringFormatter.getSessionId(this.owner));
            }
            // the invocation failed: report the error text instead of a result
            this.listener.onObjectTextLoaded(message + error, null, null, -1L, this.formatter);
        } catch (Throwable throwable) {
            // Anything thrown outside the inner handler, such as from the thread lookup or from
            // the listener on the failure path, is only printed.
            throwable.printStackTrace();
        }
    }
}
