/*
 * Calls one argument-less method on a target VM object from a separate thread and delivers the
 * resulting string to a PendingString callback. It looks up the thread for the owner's session id
 * and marks the session as invoking around the call. Afterwards it clears that mark and calls
 * finishInvocation whether the call succeeded or failed. If no thread is found, it returns without
 * touching the session or the callback.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;

import java.util.ArrayList;

final class MethodInvoker extends Thread {
   private DebugSession session;
   private ObjectReference receiver;
   private Method method;
   private PendingString callback;
   final ToStringFormatter owner;

   private MethodInvoker(ToStringFormatter owner, DebugSession session, ObjectReference receiver, Method method, PendingString callback) {
      this.owner = owner;
      this.session = session;
      this.receiver = receiver;
      this.method = method;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         ThreadReference thread = this.session.findThread(ToStringFormatter.getSessionId(this.owner));
         if (thread == null) {
            return;
         }

         try {
            this.session.setInvoking(true, ToStringFormatter.getSessionId(this.owner), thread.uniqueID());
            // INVOKE_SINGLE_THREADED resumes only this thread during the call. A null result or a
            // result that is not a string throws here and is handled as a failure, which passes
            // null to the callback.
            StringReference result = (StringReference)this.receiver.invokeMethod(thread, this.method, new ArrayList(), ObjectReference.INVOKE_SINGLE_THREADED);
            this.callback.setValue(result.value());
         } catch (Throwable invokeError) {
            this.session.setInvoking(false, ToStringFormatter.getSessionId(this.owner), thread.uniqueID());
            this.session.finishInvocation(ToStringFormatter.getSessionId(this.owner));
            this.callback.setValue(null);
            return;
         }

         this.session.setInvoking(false, ToStringFormatter.getSessionId(this.owner), thread.uniqueID());
         this.session.finishInvocation(ToStringFormatter.getSessionId(this.owner));
      } catch (Throwable error) {
         error.printStackTrace();
      }

   }

   MethodInvoker(ToStringFormatter owner, DebugSession session, ObjectReference receiver, Method method, PendingString callback, ToStringFormatterAccess marker) {
      this(owner, session, receiver, method, callback);
   }

}
