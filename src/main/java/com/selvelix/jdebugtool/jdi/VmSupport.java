/*
 * Static wrappers over VirtualMachine capability queries and a few JDI operations. Only the
 * instance-filter and pop-frame checks turn NoSuchMethodError and VMDisconnectedException into
 * false. That gives callers a plain "unsupported" answer when the JDI implementation lacks the
 * method or the connection is gone. The other checks and the operations let every exception reach
 * the caller.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.WatchpointRequest;

import java.util.Map;

final class VmSupport {
   static final boolean supportsInstanceFilters(VirtualMachine machine) {
      try {
         return machine.canUseInstanceFilters();
      } catch (NoSuchMethodError e) {
         return false;
      } catch (VMDisconnectedException e) {
         return false;
      }
   }

   static final void addInstanceFilter(WatchpointRequest request, ObjectReference reference) {
      request.addInstanceFilter(reference);
   }

   static final boolean supportsAddMethod(VirtualMachine machine) {
      return machine.canAddMethod();
   }

   static final boolean supportsSourceDebugExtension(VirtualMachine machine) {
      return machine.canGetSourceDebugExtension();
   }

   static final boolean supportsPopFrames(VirtualMachine machine) {
      try {
         return machine.canPopFrames();
      } catch (NoSuchMethodError e) {
         return false;
      } catch (VMDisconnectedException e) {
         return false;
      }
   }

   static final boolean supportsRedefineClasses(VirtualMachine machine) {
      return machine.canRedefineClasses();
   }

   static final boolean supportsVmDeathEvent(VirtualMachine machine) {
      return machine.canRequestVMDeathEvent();
   }

   static final boolean supportsUnrestrictedRedefine(VirtualMachine machine) {
      return machine.canUnrestrictedlyRedefineClasses();
   }

   /**
    * JDI pops the given frame together with every frame above it on the thread's stack, and the
    * thread must be suspended. Failures surface as a checked Exception.
    */
   static final void popFrame(ThreadReference thread, StackFrame frame) throws Exception {
      thread.popFrames(frame);
   }

   /**
    * The raw Map is passed straight to JDI, which expects reference types mapped to class-file
    * bytes. The target's capability checks are not consulted here.
    */
   static final void redefineClasses(VirtualMachine machine, Map classes) throws UnsupportedOperationException {
      machine.redefineClasses(classes);
   }
}
