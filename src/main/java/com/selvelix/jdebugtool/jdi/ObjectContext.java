/*
 * Holds the inspection state for one object, or for a class when no object is given: one
 * ObjectFields view per class from the starting type up through its superclasses, plus their
 * names. setContext builds the views and records two indices: typeIndex, the level whose name
 * matches the requested type, used for element and field lookups, and frameIndex, the level
 * currently shown, used by display and fetch calls. While frameIndex is -1, methods reading the
 * shown level return null, -1 or true, or send empty notifications. Listeners are pushed into
 * every view, and the value listener is told the class levels whenever the selection is published.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

final class ObjectContext implements OpenValueNode {
    private ObjectReference thisObject;
    /**
     * Appended by setContext in hierarchy order, level 0 being the starting class; typeNames
     * receives the names in the same order.
     */
    private final List frames = new ArrayList(10);
    /**
     * Level currently displayed; it stays -1 until selectLevel succeeds, which may never happen if
     * setContext hits a collected object or a disconnect first.
     */
    private int frameIndex = -1;
    private DebugSession session;
    /**
     * Level whose class name matched the name given to setContext, or 0 when none matched;
     * getElement and findValue go through this level, not the displayed one.
     */
    private int typeIndex = -1;
    private DebugListener listener;
    private ClassType classType;
    private ValueListener valueListener;
    private final List typeNames = new ArrayList(10);

    ObjectContext(DebugSession session, ValueListener valueListener) {
        this.session = session;
        this.valueListener = valueListener;
    }

    /**
     * Uses a fresh ToStringFormatter per call, so mode applies only to this request.
     */
    final String formatString(StringBuffer buffer, String name, String text, int mode) {
        ToStringFormatter formatter = new ToStringFormatter(this.session, mode);
        return formatter.formatValue(buffer, this.thisObject, this.valueListener, name, text, null);
    }

    final String formatFrame(StringBuffer buffer, int row, int column) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.appendValue(buffer, row, column, null);
        }
    }

    /**
     * Detaches the listener from every view and drops the stored one; the views themselves stay in
     * the list.
     */
    final void clearFrames() {
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectFields)this.frames.get(index)).clearListener();
        }

        this.listener = null;
    }

    public final int mapIndex(int index) {
        if (this.frameIndex < 0) {
            return -1;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.getValueType(index);
        }
    }

    public final long getUniqueId() {
        return this.thisObject.uniqueID();
    }

    public final String describe(int index, boolean detailed) {
        if (this.frameIndex < 0) {
            return null;
        }
        return ((ObjectFields)this.frames.get(this.frameIndex)).describe(index, detailed);
    }

    final ObjectReference getObjectReference() {
        return this.thisObject;
    }

    final ReferenceContext getLocation() {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.createNode();
        }
    }

    /**
     * Returns null only before setContext has run; afterwards typeIndex is at least 0.
     */
    final VariableInfo getElement(String name, int index, int resolve, ThreadReference thread, int depth, boolean flag) throws EvaluationException {
        if (this.typeIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.typeIndex);
            return view.getElement(name, index, resolve, thread, depth, flag);
        }
    }

    final VariableInfo findValue(String name, int resolve, ThreadReference thread, int depth, boolean flag) {
        if (this.typeIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.typeIndex);
            return view.getFieldNode(name, resolve, thread, depth, flag);
        }
    }

    public final void refresh(int level) {
        this.selectLevel(false, level);
    }

    /**
     * Walks superclass() until null, creating one view per class, starting at type when object is
     * null and at the object's runtime class otherwise. Example: an instance of C extends B with
     * typeName "B" gives names [C, B, java.lang.Object], typeIndex 1, and level 1 refreshed and
     * shown.
     */
    final void setContext(ObjectReference object, String typeName, ClassType type) {
        // A collected object or a disconnect aborts the walk silently, keeping the levels already
        // added and possibly leaving frameIndex at -1.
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
                this.frames.add(new ObjectFields(level, this.session, this.valueListener, object, current));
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

    /**
     * Pushes the listener into every view before announcing the levels, so the final refresh
     * reports through the new listener.
     */
    public final void setListener(DebugListener listener) {
        this.listener = listener;
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectFields)this.frames.get(index)).setListener(listener);
        }

        if (this.frameIndex < 0) {
            this.valueListener.onNodeClassLevels(listener, null, -1, -1L);
            this.valueListener.onNodeValuesLoaded(true, listener, -1, null, null, null);
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            // A class-only context has no object and sends 0 as its id, while an unselected
            // context sends -1.
            long objectId = 0L;
            if (this.thisObject != null) {
                objectId = this.thisObject.uniqueID();
            }

            this.valueListener.onNodeClassLevels(listener, this.typeNames, this.frameIndex, objectId);
            view.refresh(true);
        }

    }

    public final Object fetchValue(int index, int offset, int count) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.getFormattedValue(index, offset, count);
        }
    }

    public final Object fetchByIndex(int index) {
        if (this.frameIndex < 0) {
            return null;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.getValueObject(index);
        }
    }

    /**
     * Builds a new node from the current object, expression and class; no view or level is
     * consulted.
     */
    public final Object fetchByName(String name, String expression) {
        return NodeFactory.createTypedObjectNode(this.session, this.valueListener, this.thisObject, expression, this.classType);
    }

    /**
     * Sends the same notifications as setListener, using the stored listener, and also attaches
     * this context before refreshing with the given flag.
     */
    final void updateSelection(boolean activate) {
        if (this.frameIndex < 0) {
            this.valueListener.onNodeClassLevels(this.listener, null, -1, -1L);
            this.valueListener.onNodeValuesLoaded(true, this.listener, -1, null, null, null);
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            long objectId = 0L;
            if (this.thisObject != null) {
                objectId = this.thisObject.uniqueID();
            }

            this.valueListener.onNodeClassLevels(this.listener, this.typeNames, this.frameIndex, objectId);
            this.valueListener.onNodeAttached(this.listener, this);
            view.refresh(activate);
        }

    }

    /**
     * Invalidates every level but refreshes only the shown one; the others stay invalid until
     * selected, and nothing is refreshed when no level is shown.
     */
    final void refreshAll(boolean activate) {
        int count = this.frames.size();

        for(int index = 0; index < count; ++index) {
            ((ObjectFields)this.frames.get(index)).invalidate();
        }

        this.selectLevel(activate, this.frameIndex);
    }

    /**
     * Returns true without writing when no level is shown; otherwise the shown view's
     * setFieldValue gives the result.
     */
    final boolean formatVariable(StringBuffer buffer, String name, Value value) {
        if (this.frameIndex < 0) {
            return true;
        } else {
            ObjectFields view = (ObjectFields)this.frames.get(this.frameIndex);
            return view.setFieldValue(buffer, name, value);
        }
    }

    /**
     * Refreshes before recording the level, so if the refresh throws, the previous frameIndex
     * stays in effect; negative levels, such as the -1 refreshAll passes when nothing is shown,
     * are ignored.
     */
    private final void selectLevel(boolean activate, int level) {
        if (level < 0) {
            return;
        }
        ObjectFields view = (ObjectFields)this.frames.get(level);
        view.refresh(activate);
        this.frameIndex = level;
    }
}
