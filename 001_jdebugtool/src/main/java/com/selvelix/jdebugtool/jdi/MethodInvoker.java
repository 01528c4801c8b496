package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;

import java.util.ArrayList;

final class MethodInvoker extends Thread {
   private EvalContext session;
   private ObjectReference receiver;
   private Method method;
   private ResultCallback callback;
   final DebugSession owner;

   private MethodInvoker(DebugSession owner, EvalContext session, ObjectReference receiver, Method method, ResultCallback callback) {
      this.owner = owner;
      this.session = session;
      this.receiver = receiver;
      this.method = method;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         ThreadReference thread = this.session.getThread(DebugSession.threadIndexOf(this.owner));
         if (thread == null) {
            return;
         }

         try {
            this.session.setInvoking(true, DebugSession.threadIndexOf(this.owner), thread.uniqueID());
            StringReference result = (StringReference)this.receiver.invokeMethod(thread, this.method, new ArrayList(), 1);
            this.callback.onResult(result.value());
         } catch (Throwable invokeError) {
            this.session.setInvoking(false, DebugSession.threadIndexOf(this.owner), thread.uniqueID());
            this.session.releaseThread(DebugSession.threadIndexOf(this.owner));
            this.callback.onResult((String)null);
            return;
         }

         this.session.setInvoking(false, DebugSession.threadIndexOf(this.owner), thread.uniqueID());
         this.session.releaseThread(DebugSession.threadIndexOf(this.owner));
      } catch (Throwable error) {
         error.printStackTrace();
      }

   }

   MethodInvoker(DebugSession owner, EvalContext session, ObjectReference receiver, Method method, ResultCallback callback, EmptyNode marker) {
      this(owner, session, receiver, method, callback);
   }

}
