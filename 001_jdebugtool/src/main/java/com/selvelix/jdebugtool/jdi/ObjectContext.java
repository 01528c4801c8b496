package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

final class ObjectContext implements DataRequest {
    private ObjectReference thisObject;
    private final List frames = new ArrayList(10);
    private int frameIndex = -1;
    private DebugSession session;
    private int typeIndex = -1;
    private DebugListener listener;
    private ClassType classType;
    private ValueListener errorHandler;
    private final List typeNames = new ArrayList(10);

    ObjectContext(DebugSession session, ValueListener errorHandler) {
        this.session = session;
        this.errorHandler = errorHandler;
    }

    final String formatString(StringBuffer buffer, String name, String text, int mode) {
        ValueFormatter2 debugSession = new ValueFormatter2(this.session, mode);
        return debugSession.formatValue(buffer, this.thisObject, this.errorHandler, name, text, null);
    }

    final String formatFrame(StringBuffer buffer, int row, int column) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.format(buffer, row, column);
        }
    }

    final void clearFrames() {
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectView)this.frames.get(index)).clear();
        }

        this.listener = null;
    }

    public final int getFrameInt(int index) {
        if (this.frameIndex < 0) {
            return -1;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.getInt(index);
        }
    }

    public final long getUniqueId() {
        return this.thisObject.uniqueID();
    }

    final ObjectReference getObjectReference() {
        return this.thisObject;
    }

    final ReferenceContext getLocation() {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.getLocation();
        }
    }

    final ValueInfo getElement(String name, int index, boolean resolve, ThreadReference thread, int depth) throws EvaluationException {
        if (this.typeIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.typeIndex);
            return view.getElement(name, index, resolve, thread, depth);
        }
    }

    final ValueInfo findValue(String name, boolean resolve, ThreadReference thread, int depth) {
        if (this.typeIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.typeIndex);
            return view.findValue(name, resolve, thread, depth);
        }
    }

    public final void selectFrame(int level) {
        this.selectLevel(false, level);
    }

    final void setContext(ObjectReference object, String typeName, ClassType type) {
        try {
            this.thisObject = object;
            this.classType = type;
            this.typeNames.clear();
            String name = null;
            this.typeIndex = 0;
            ClassType current = object == null ? type : (ClassType)object.referenceType();

            int level;
            for(level = 0; current != null; ++level) {
                name = current.name();
                this.typeNames.add(name);
                this.frames.add(new ObjectView(level, this.session, this.errorHandler, object, current));
                if (typeName.equals(name)) {
                    this.typeIndex = level;
                }

                current = current.superclass();
            }

            this.selectLevel(false, this.typeIndex);
        } catch (ObjectCollectedException collected) {
        } catch (VMDisconnectedException disconnected) {
        }

    }

    public final void setListener(DebugListener listener) {
        this.listener = listener;
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectView)this.frames.get(index)).setListener(listener);
        }

        if (this.frameIndex < 0) {
            this.errorHandler.onBatchAppend(listener, null, -1, -1L);
            this.errorHandler.onDataLoaded(true, listener, -1, null, null, null);
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            long objectId = 0L;
            if (this.thisObject != null) {
                objectId = this.thisObject.uniqueID();
            }

            this.errorHandler.onBatchAppend(listener, this.typeNames, this.frameIndex, objectId);
            view.select(true);
        }

    }

    public final Object getValueAt(int index, int row, int column) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.getValueAt(index, row, column);
        }
    }

    public final Object getEntry(int index) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.getEntry(index);
        }
    }

    public final Object evaluate(String name, String expression) {
        Object node = NodeFactory.createTypedObjectNode(this.session, this.errorHandler, this.thisObject, expression, this.classType);
        return node;
    }

    final void updateSelection(boolean activate) {
        if (this.frameIndex < 0) {
            this.errorHandler.onBatchAppend(this.listener, null, -1, -1L);
            this.errorHandler.onDataLoaded(true, this.listener, -1, null, null, null);
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            long objectId = 0L;
            if (this.thisObject != null) {
                objectId = this.thisObject.uniqueID();
            }

            this.errorHandler.onBatchAppend(this.listener, this.typeNames, this.frameIndex, objectId);
            this.errorHandler.onLoad(this.listener, this);
            view.select(activate);
        }

    }

    final void refreshAll(boolean activate) {
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectView)this.frames.get(index)).refresh();
        }

        this.selectLevel(activate, this.frameIndex);
    }

    final boolean formatVariable(StringBuffer buffer, String name, Value value) {
        if (this.frameIndex < 0) {
            return true;
        } else {
            ObjectView view = (ObjectView)this.frames.get(this.frameIndex);
            return view.formatVariable(buffer, name, value);
        }
    }

    private final void selectLevel(boolean activate, int level) {
        if (level < 0) {
            return;
        }
        ObjectView view = (ObjectView)this.frames.get(level);
        view.select(activate);
        this.frameIndex = level;
    }
}
