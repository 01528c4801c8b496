/*
 * Thin static wrappers over JDI VirtualMachine capability checks and operations. Callers use them
 * to query what the target VM allows before popping frames, redefining classes or filtering
 * watchpoints by instance.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.WatchpointRequest;

import java.util.Map;

final class VmCapabilities {
	final static void addWatchpointFilter(WatchpointRequest watchpointRequest, ObjectReference objectReference) {
		watchpointRequest.addInstanceFilter(objectReference);
	}

	final static boolean supportsAddMethod(VirtualMachine vm) {
		return vm.canAddMethod();
	}

	final static boolean supportsSourceDebugExtension(VirtualMachine vm) {
		return vm.canGetSourceDebugExtension();
	}

	/**
	 * Reports false instead of throwing when the VM is disconnected or the JDI in use lacks the
	 * method; supportsInstanceFilters is guarded the same way, while the other checks let such
	 * errors through.
	 */
	final static boolean supportsPopFrames(VirtualMachine vm) {
		try {
			return vm.canPopFrames();
		} catch (VMDisconnectedException e) {
			return false;
		} catch (NoSuchMethodError e) {
			return false;
		}
	}

	final static boolean supportsRedefineClasses(VirtualMachine vm) {
		return vm.canRedefineClasses();
	}

	final static boolean supportsVMDeathEvent(VirtualMachine vm) {
		return vm.canRequestVMDeathEvent();
	}

	final static boolean supportsUnrestrictedRedefine(VirtualMachine vm) {
		return vm.canUnrestrictedlyRedefineClasses();
	}

	final static boolean supportsInstanceFilters(VirtualMachine vm) {
		try {
			return vm.canUseInstanceFilters();
		} catch (VMDisconnectedException e) {
			return false;
		} catch (NoSuchMethodError e) {
			return false;
		}
	}

	/**
	 * Per JDI, pops the given frame and every frame above it; the thread must be suspended.
	 */
	final static void popFrame(ThreadReference threadReference, StackFrame stackFrame) throws Exception {
		threadReference.popFrames(stackFrame);
	}

	/**
	 * The map pairs each ReferenceType with its new class file bytes.
	 */
	final static void redefineClasses(VirtualMachine vm, Map map) throws UnsupportedOperationException {
		vm.redefineClasses(map);
	}
}
