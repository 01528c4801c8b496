package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ClassType;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Value;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;

import java.util.ArrayList;
import java.util.List;

// The stack of one suspended thread: its frames, the selected one with its locals and "this", and stepping.
final class StackContext {
    private final ThreadReference thread;
    private final EventRequests eventRequests;
    private final PathCache pathCache;
    private final ViewRefresher viewRefresher;
    private final DebugSession context;
    private final ValueListener listener;
    private final EventHandler eventHandler;
    private List frames = new ArrayList();
    private int frameIndex;
    private LocalVariableView locals;
    private ObjectHierarchyView thisView;

    StackContext(ThreadReference thread, EventRequests eventRequests, PathCache pathCache, ViewRefresher viewRefresher,
            DebugSession context, ValueListener listener, EventHandler eventHandler) {
        this.thread = thread;
        this.eventRequests = eventRequests;
        this.pathCache = pathCache;
        this.viewRefresher = viewRefresher;
        this.context = context;
        this.listener = listener;
        this.eventHandler = eventHandler;
    }

    // Reads the frames of the thread (it must be suspended) and builds the views of the top one.
    final void load(boolean force, boolean top) {
        frames = new ArrayList();
        locals = null;
        thisView = null;
        try {
            frames = new ArrayList(thread.frames());
        } catch (IncompatibleThreadStateException e) {
            eventHandler.log("thread not suspended: " + thread);
        } catch (ObjectCollectedException e) {
        }
        if (top || frameIndex >= frames.size()) {
            frameIndex = 0;
        }
        buildViews();
    }

    final void reload(boolean force) {
        load(force, false);
    }

    private void buildViews() {
        locals = null;
        thisView = null;
        if (frameIndex >= frames.size()) {
            return;
        }
        StackFrame frame = (StackFrame) frames.get(frameIndex);
        try {
            Location location = frame.location();
            String className = location.declaringType().name();
            locals = new LocalVariableView(context, listener, frame, className, location.method().name());
            if (location.declaringType() instanceof ClassType) {
                thisView = new ObjectHierarchyView(context, listener);
                thisView.setObject(frame.thisObject(), className, (ClassType) location.declaringType());
            }
        } catch (InvalidStackFrameException e) {
            eventHandler.log("invalid frame: " + e);
        }
    }

    // The source location of the selected frame, null when there is none.
    final SourceLocation getLocation() {
        if (frameIndex >= frames.size()) {
            return null;
        }
        try {
            Location location = ((StackFrame) frames.get(frameIndex)).location();
            String file;
            try {
                file = location.sourceName();
            } catch (AbsentInformationException e) {
                file = null;
            }
            return new SourceLocation(location.declaringType().name(), file, location.lineNumber());
        } catch (InvalidStackFrameException e) {
            return null;
        }
    }

    // Shows where the selected frame is and its locals.
    final void report(boolean force) {
        SourceLocation where = getLocation();
        if (where != null) {
            listener.onShowLocation(false, where, pathCache == null ? null : pathCache.resolveFile(where));
        }
        reportValues(force);
    }

    // Shows the frames, and the locals and "this" of the selected frame.
    final void reportValues(boolean force) {
        List infos = getFrameInfos();
        String[] classes = new String[infos.size()];
        String[] methods = new String[classes.length];
        String[] locations = new String[classes.length];
        SourceLocation[] wheres = new SourceLocation[classes.length];
        for (int i = 0; i < classes.length; i++) {
            LocalInfo info = (LocalInfo) infos.get(i);
            classes[i] = info.getName();
            methods[i] = info.getGenericSignature();
            locations[i] = info.getSignature() + ":" + info.getIndex();
            wheres[i] = new SourceLocation(info.getName(), info.getSignature(), info.getIndex());
        }
        listener.onFramesLoaded(force, frameIndex, classes, methods, locations, wheres);
        if (locals != null) {
            locals.report(force);
        }
        if (thisView != null) {
            // the fields table (no listener of its own) shows it
            listener.onNodeAttached(null, thisView);
            thisView.setListener(null);
        }
    }

    // Selects frame index; true when there is no such frame.
    final boolean selectFrame(int index) {
        if (index < 0 || index >= frames.size()) {
            return true;
        }
        frameIndex = index;
        buildViews();
        viewRefresher.refresh(true, this);
        return false;
    }

    final boolean isEmpty() {
        return frames.isEmpty();
    }

    final boolean hasMoreFrames() {
        return frameIndex + 1 < frames.size();
    }

    final int getFrameIndex() {
        return frameIndex;
    }

    final LocalVariableView getLocals() {
        return locals;
    }

    final ObjectHierarchyView getThisView() {
        return thisView;
    }

    final ReferenceContext getReferenceContext() {
        return thisView == null ? null : thisView.getCurrentStack();
    }

    // name[index] in the selected frame: a local array first, then a field of this.
    final VariableInfo evaluate(String name, int index, int mode, ThreadReference invocationThread, int sessionId, boolean flag)
            throws EvaluationException {
        VariableInfo info = locals == null ? null : locals.findArrayElement(name, index, mode == 1, invocationThread, sessionId);
        if (info == null && thisView != null) {
            info = thisView.evaluate(name, index, mode, invocationThread, sessionId, flag);
        }
        return info;
    }

    // A variable by name in the selected frame: a local (unless fieldsOnly), then a field or static of this.
    final VariableInfo findVariable(String name, boolean fieldsOnly, int mode, ThreadReference invocationThread, int sessionId, boolean flag) {
        VariableInfo info = fieldsOnly || locals == null ? null : locals.findLocal(name, mode == 1, invocationThread, sessionId);
        if (info == null && thisView != null) {
            info = thisView.evaluateAt(name, mode, invocationThread, sessionId, flag);
        }
        return info;
    }

    // The frames as the location list shows them (LocalInfo: class, source file, line, method), the top one first.
    final List getFrameInfos() {
        List infos = new ArrayList();
        for (int i = 0; i < frames.size(); i++) {
            try {
                Location location = ((StackFrame) frames.get(i)).location();
                LocalInfo info = new LocalInfo();
                info.setName(location.declaringType().name());
                try {
                    info.setSignature(location.sourceName());
                } catch (AbsentInformationException e) {
                }
                info.setIndex(location.lineNumber());
                info.setGenericSignature(location.method().name());
                infos.add(info);
            } catch (InvalidStackFrameException e) {
                break;
            }
        }
        return infos;
    }

    // "where": the frames, the selected one marked.
    final boolean appendDescription(StringBuffer buffer) {
        if (frames.isEmpty()) {
            buffer.append("The thread has no frames");
            return true;
        }
        for (int i = 0; i < frames.size(); i++) {
            try {
                Location location = ((StackFrame) frames.get(i)).location();
                buffer.append(i == frameIndex ? "* [" : "  [").append(i).append("] ");
                buffer.append(location.declaringType().name()).append('.').append(location.method().name());
                buffer.append(':').append(location.lineNumber()).append('\n');
            } catch (InvalidStackFrameException e) {
                return true;
            }
        }
        return false;
    }

    // Pops the frames up to and including index; true when that cannot be done. A refused pop may have popped the
    // frames above index, so the frames are read again either way, and the status names where the thread is now.
    final boolean popFrames(int index) {
        if (index < 0 || index >= frames.size()) {
            return true;
        }
        boolean refused = false;
        try {
            VmCapabilities.popFrame(thread, (StackFrame) frames.get(index));
        } catch (Exception e) {
            refused = true;
        }
        load(true, true);
        viewRefresher.refresh(true, this);
        if (!frames.isEmpty()) {
            Location top = ((StackFrame) frames.get(0)).location();
            listener.onVmStateSet(DebugSession.SUSPENDED, "Frames popped, now at " + top.declaringType().name() + "."
                    + top.method().name() + ":" + top.lineNumber());
        }
        return refused;
    }

    // Steps a line; depth StepRequest.STEP_INTO, STEP_OVER or STEP_OUT. True when the thread cannot step.
    final boolean refreshFrame(int depth) {
        return step(StepRequest.STEP_LINE, depth);
    }

    // Steps one instruction; depth as above.
    final boolean updateFrame(int depth) {
        return step(StepRequest.STEP_MIN, depth);
    }

    private boolean step(int size, int depth) {
        if (frames.isEmpty()) {
            return true;
        }
        EventRequestManager manager = thread.virtualMachine().eventRequestManager();
        List old = manager.stepRequests();
        for (int i = old.size() - 1; i >= 0; i--) {
            if (((StepRequest) old.get(i)).thread().equals(thread)) {
                manager.deleteEventRequest((StepRequest) old.get(i));
            }
        }
        StepRequest request = manager.createStepRequest(thread, size, depth);
        eventRequests.setStepRequest(request);
        request.addCountFilter(1);
        request.enable();
        context.resume();
        return false;
    }

    // Suspends the thread and reads its stack again.
    final void clearCache() {
        thread.suspend();
        load(true, true);
    }

    // Lets the thread run on: the suspensions it has now are undone, not those of the stops it meets meanwhile.
    final void release() {
        discardValues();
        for (int count = thread.suspendCount(); count > 0; count--) {
            thread.resume();
        }
    }

    // Reads the values again (after a value was set) and shows them.
    final void refresh(boolean force, boolean locals, boolean fields) {
        if (locals) {
            reload(true);
            viewRefresher.refresh(true, this);
        }
        if (fields && thisView != null) {
            thisView.refreshFrames(false);
        }
    }

    // The values read so far are stale: the thread runs.
    final void discardValues() {
        frames = new ArrayList();
        locals = null;
        thisView = null;
    }

    // Sets a local of the selected frame; true when it cannot be set.
    final boolean setLocalValue(StringBuffer buffer, String name, Value value) {
        if (locals == null || locals.setLocalValue(buffer, name, value)) {
            buffer.append("Cannot set " + name);
            return true;
        }
        reload(true);
        return false;
    }

    // Sets a field of this in the selected frame; true when it cannot be set.
    final boolean setFieldValue(StringBuffer buffer, String name, Value value) {
        if (thisView == null || thisView.setValue(buffer, name, value)) {
            buffer.append("Cannot set " + name);
            return true;
        }
        thisView.refreshFrames(false);
        return false;
    }
}
