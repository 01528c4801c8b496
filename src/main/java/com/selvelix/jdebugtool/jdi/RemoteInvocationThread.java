/*
 * Calls a no-argument method on a remote object through JDI on its own local thread and stores the
 * string it returns, or null on failure, in a PendingString. It looks up the debuggee thread for
 * the formatter's session, flags that session and thread as invoking around the call, then calls
 * finishInvocation on every path that reaches the call.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;

import java.util.ArrayList;

final class RemoteInvocationThread extends Thread {
   private DebugSession context;
   private ObjectReference target;
   private Method method;
   private PendingString result;
   final ToStringFormatter formatter;

   RemoteInvocationThread(
      ToStringFormatter formatter,
      DebugSession context,
      ObjectReference target,
      Method method,
      PendingString result
   ) {
      super();
      this.formatter = formatter;
      this.context = context;
      this.target = target;
      this.method = method;
      this.result = result;
   }

   @Override
   public final void run() {
      try {
         // If no thread is found, result is never set.
         ThreadReference invocationThread = this.context.findThread(ToStringFormatter.getSessionId(this.formatter));
         if (invocationThread != null) {
            invocation: {
               try {
                  this.context
                     .setInvoking(true, ToStringFormatter.getSessionId(this.formatter), invocationThread.uniqueID());
                  // INVOKE_SINGLE_THREADED resumes only invocationThread for the call, and the
                  // argument list is empty.
                  StringReference value = (StringReference)this.target
                     .invokeMethod(
                        invocationThread, this.method, new ArrayList(), ObjectReference.INVOKE_SINGLE_THREADED
                     );
                  this.result.setValue(value.value());
               } catch (Throwable e) {
                  this.context
                     .setInvoking(false, ToStringFormatter.getSessionId(this.formatter), invocationThread.uniqueID());
                  this.context.finishInvocation(ToStringFormatter.getSessionId(this.formatter));
                  this.result.setValue(null);
                  // Skips the cleanup below so it is not repeated.
                  break invocation;
               }

               this.context
                  .setInvoking(false, ToStringFormatter.getSessionId(this.formatter), invocationThread.uniqueID());
               this.context.finishInvocation(ToStringFormatter.getSessionId(this.formatter));
            }
         }
      } catch (Throwable e) {
         // Failures from findThread or the cleanup calls are only printed.
         e.printStackTrace();
      }
   }
}
