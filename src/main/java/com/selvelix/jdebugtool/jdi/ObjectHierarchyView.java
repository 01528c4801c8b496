package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

final class ObjectHierarchyView implements OpenValueNode {
    private final List typeNames = new ArrayList(10);

    private int foundIndex = -1;
    private ValueListener eventSink;
    private DebugListener listener;
    private ObjectReference objectRef;
    private ClassType classType;
    private int currentIndex = -1;
    private DebugSession debugContext;
    private final List frames = new ArrayList(10);

    ObjectHierarchyView(DebugSession debugContext, ValueListener eventSink) {
        this.debugContext = debugContext;
        this.eventSink = eventSink;
    }

    final String describeValue(StringBuffer buff, String signature,
        String text, int sessionId, ValueFormatter formatter) {
        return new ToStringFormatter(debugContext, sessionId).formatValue(buff, objectRef, eventSink, signature,
            text, formatter);
    }

    final String formatFrame(StringBuffer buff, int index, int sessionId, ValueFormatter formatter) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.appendValue(buff, index, sessionId, formatter);
    }

    final void releaseFrames() {
        int size = frames.size();

        for (int i = 0; i < size; i++) {
            ObjectFields fields = (ObjectFields) frames.get(i);
            fields.clearListener();
        }

        listener = null;
    }

    public final int mapIndex(int index) {
        if (currentIndex < 0) {
            return -1;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.getValueType(index);
    }

    public final long getUniqueId() {
        return objectRef.uniqueID();
    }

    final ObjectReference getObjectRef() {
        return objectRef;
    }

    final ReferenceContext getCurrentStack() {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.createNode();
    }

    public final String describe(int index, boolean verbose) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.describe(index, verbose);
    }

    final VariableInfo evaluate(String name, int index, int mode,
        ThreadReference thread, int sessionId, boolean assignment) throws EvaluationException {
        if (foundIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(foundIndex);

        return fields.getElement(name, index, mode, thread, sessionId, assignment);
    }

    final VariableInfo evaluateAt(String fieldName, int mode, ThreadReference thread, int sessionId, boolean assignment) {
        if (foundIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(foundIndex);

        return fields.getFieldNode(fieldName, mode, thread, sessionId, assignment);
    }

    public final void refresh(int index) {
        selectFrame(false, index);
    }

    final void setObject(ObjectReference obj, String className, ClassType holder) {
        objectRef = obj;
        classType = holder;
        typeNames.clear();

        
        ClassType type = null;
        ClassType superType = null;
        foundIndex = 0;

        try {
            if (obj == null) {
                type = holder;
            }
            else {
                type = (ClassType) obj.referenceType();
            }
            
            String typeName = type.name();
            typeNames.add(typeName);
            frames.add(new ObjectFields(0, debugContext, eventSink, obj, type));

            if (className.equals(typeName)) {
                foundIndex = 0;
            }

            superType = type;

            for (int i = 1;; ++i) {
                superType = superType.superclass();
                if (superType == null) {
                    break;
                }

                typeName = superType.name();
                typeNames.add(typeName);
                type = superType;
                frames.add(new ObjectFields(i, debugContext, eventSink, obj, type));

                if (className.equals(typeName)) {
                    foundIndex = i;
                }
            }

            selectFrame(false, foundIndex);
        }
        catch (ObjectCollectedException oce) {
        }
        catch (VMDisconnectedException vmde) {
        }
    }

    public final void setListener(DebugListener listener) {
        this.listener = listener;

        int size = frames.size();

        for (int i = 0; i < size; i++) {
            ObjectFields fields = (ObjectFields) frames.get(i);
            fields.setListener(listener);
        }

        if (currentIndex < 0) {
            eventSink.onNodeClassLevels(listener, null, -1, -1L);
            eventSink.onNodeValuesLoaded(true, listener, -1, null, null, null);
        }
        else {
            ObjectFields fields = (ObjectFields) frames.get(currentIndex);

            long id = 0;

            if (objectRef != null) {
                id = objectRef.uniqueID();
            }

            eventSink.onNodeClassLevels(listener, typeNames, currentIndex, id);
            fields.refresh(true);
        }
    }

    public final Object fetchValue(int index, int offset, int length) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.getFormattedValue(index, offset, length);
    }

    public final Object fetchByIndex(int index) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.getValueObject(index);
    }

    public final Object fetchByName(String typeName, String className) {
        return NodeFactory.createTypedObjectNode(debugContext, eventSink,
            objectRef, className, classType);
    }

    final void updateFrames(boolean showStatics) {
        if (currentIndex < 0) {
            eventSink.onNodeClassLevels(listener, null, -1, -1L);
            eventSink.onNodeValuesLoaded(true, listener, -1, null, null, null);
        }
        else {
            ObjectFields fields = (ObjectFields) frames.get(currentIndex);

            long id = 0;

            if (objectRef != null) {
                id = objectRef.uniqueID();
            }

            eventSink.onNodeClassLevels(listener, typeNames, currentIndex, id);
            eventSink.onNodeAttached(listener, this);
            fields.refresh(showStatics);
        }
    }

    final void refreshFrames(boolean showStatics) {
        int size = frames.size();

        for (int i = 0; i < size; i++) {
            ObjectFields fields = (ObjectFields) frames.get(i);
            fields.invalidate();
        }

        selectFrame(showStatics, currentIndex);
    }

    final boolean setValue(StringBuffer buff, String namePath, Value newValue) {
        if (currentIndex < 0) {
            return true;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.setFieldValue(buff, namePath, newValue);
    }

    private final void selectFrame(boolean showStatics, int index) {
        if (index < 0) {
            return;
        }

        ObjectFields fields = (ObjectFields) frames.get(index);
        fields.refresh(showStatics);
        currentIndex = index;
    }
}
