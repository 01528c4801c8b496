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
        String text, int depth, ValueFormatter vf) {
        ToStringFormatter vf2 = new ToStringFormatter(debugContext, depth);

        return vf2.formatValue(buff, objectRef, eventSink, signature,
            text, vf);
    }

    final String formatFrame(StringBuffer buff, int window, int depth, ValueFormatter vf) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.appendValue(buff, window, depth, vf);
    }

    final void releaseFrames() {
        int size = frames.size();

        for (int f = 0; f < size; f++) {
            ObjectFields fields = (ObjectFields) frames.get(f);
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

    public final String describe(int index, boolean appendSignature) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields fields = (ObjectFields) frames.get(currentIndex);

        return fields.describe(index, appendSignature);
    }

    final VariableInfo evaluate(String fields, int depth, int levels,
        ThreadReference tr, int lastType, boolean assignment) throws EvaluationException {
        if (foundIndex < 0) {
            return null;
        }

        ObjectFields oFields = (ObjectFields) frames.get(foundIndex);

        return oFields.getElement(fields, depth, levels, tr, lastType, assignment);
    }

    final VariableInfo evaluateAt(String fieldName, int arrayIndex, ThreadReference tr, int lastType, boolean assignment) {
        if (foundIndex < 0) {
            return null;
        }

        ObjectFields oFields = (ObjectFields) frames.get(foundIndex);

        return oFields.getFieldNode(fieldName, arrayIndex, tr, lastType, assignment);
    }

    public final void refresh(int lastType) {
        selectFrame(false, lastType);
    }

    final void setObject(ObjectReference obj, String var, ClassType holder) {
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

            if (var.equals(typeName)) {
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

                if (var.equals(typeName)) {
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

    public final void setListener(DebugListener nl) {
        listener = nl;

        int size = frames.size();

        for (int f = 0; f < size; f++) {
            ObjectFields v = (ObjectFields) frames.get(f);
            v.setListener(nl);
        }

        if (currentIndex < 0) {
            eventSink.onNodeClassLevels(nl, null, -1, -1L);
            eventSink.onNodeValuesLoaded(true, nl, -1, null, null, null);
        }
        else {
            ObjectFields f = (ObjectFields) frames.get(currentIndex);

            long id = 0;

            if (objectRef != null) {
                id = objectRef.uniqueID();
            }

            eventSink.onNodeClassLevels(nl, typeNames, currentIndex, id);
            f.refresh(true);
        }
    }

    public final Object fetchValue(int lastType, int index, int levels) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields oFields = (ObjectFields) frames.get(currentIndex);

        return oFields.getFormattedValue(lastType, index, levels);
    }

    public final Object fetchByIndex(int index) {
        if (currentIndex < 0) {
            return null;
        }

        ObjectFields oFields = (ObjectFields) frames.get(currentIndex);

        return oFields.getValueObject(index);
    }

    public final Object fetchByName(String typeName, String var) {
        return NodeFactory.createTypedObjectNode(debugContext, eventSink,
            objectRef, var, classType);
    }

    final void updateFrames(boolean showStatics) {
        if (currentIndex < 0) {
            eventSink.onNodeClassLevels(listener, null, -1, -1L);
            eventSink.onNodeValuesLoaded(true, listener, -1, null, null, null);
        }
        else {
            ObjectFields f = (ObjectFields) frames.get(currentIndex);

            long id = 0;

            if (objectRef != null) {
                id = objectRef.uniqueID();
            }

            eventSink.onNodeClassLevels(listener, typeNames, currentIndex, id);
            eventSink.onNodeAttached(listener, this);
            f.refresh(showStatics);
        }
    }

    final void refreshFrames(boolean showStatics) {
        int size = frames.size();

        for (int f = 0; f < size; f++) {
            ObjectFields ofs = (ObjectFields) frames.get(f);
            ofs.invalidate();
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
