package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ObjectView {

    private boolean fieldInfo;
    private ObjectReference fieldRef;
    private ClassType value;
    private boolean listening;
    private boolean request;
    private int ref;
    private String[] noAttLabel;
    private boolean callback;
    private List fieldList;
    private Value[] renderValue;
    private String[] renderType;
    private DebugSession parentCtx;
    private ValueListener agent;
    private DebugListener regList;
    private String[] attachedRef;

    private static String[] strings;

    final void clearCallback() {
        this.regList = null;
    }

    final String formatValue(StringBuffer stringBuffer, int n, int n2) {
        if (!this.request) {
            stringBuffer.append(strings[4]);
            return null;
        }
        Value value = this.renderValue[n];
        if (value == null) {
            return strings[5];
        }
        if (!(value instanceof ObjectReference)) {
            stringBuffer.append(strings[6]);
            return null;
        }
        ObjectReference objectReference = (ObjectReference)value;
        String string = this.attachedRef[n];
        String string2 = this.renderType[n];
        if (Messages.isExpandable(value, string2)) {
            return new ValueFormatter2(this.parentCtx, n2).formatValue(stringBuffer, objectReference, this.agent, string2, string, null);
        }
        return this.noAttLabel[n];
    }

    final void load(boolean refresh) {
        if (this.request || this.callback) {
            this.doUpdate(refresh);
            return;
        }
        if (!this.fieldInfo) {
            loadFields();
            if (this.callback) {
                this.doUpdate(refresh);
                return;
            }
        }
        int n = this.fieldList.size();
        if (n <= 0) {
            this.request = true;
            this.doUpdate(refresh);
            return;
        }
        Map map = null;
        try {
            if (this.fieldRef != null) {
                map = this.fieldRef.getValues(this.fieldList);
            } else {
                map = this.value.getValues(this.fieldList);
            }
        }
        catch (ObjectCollectedException | VMDisconnectedException exception) {
            // a missing map marks the view as failed below
        }
        if (map == null) {
            this.callback = true;
            this.doUpdate(refresh);
            return;
        }
        for (int i = 0; i < n; ++i) {
            Field field = (Field)this.fieldList.get(i);
            Value value = (Value)map.get(field);
            this.renderValue[i] = value;
            String string = this.renderType[i];
            long l = 0L;
            if (value instanceof ObjectReference) {
                l = ((ObjectReference)value).uniqueID();
            }
            this.noAttLabel[i] = Messages.format(value, string, l);
        }
        this.request = true;
        this.doUpdate(refresh);
    }

    final int lengthAt(int n) {
        if (!this.request) {
            return -1;
        }
        return NodeFactory.lengthOf(this.renderValue[n]);
    }

    final ValueInfo getFieldInfo(String string, boolean resolveName, ThreadReference threadReference, int n) {
        if (!this.request) {
            return null;
        }
        int n2 = this.attachedRef.length;
        for (int i = 0; i < n2; ++i) {
            if (!this.attachedRef[i].equals(string)) continue;
            Value value = this.renderValue[i];
            int n3 = NodeFactory.lengthOf(value);
            String string2 = this.renderType[i];
            String string3 = this.renderValue[i] == null ? null : this.noAttLabel[i];
            ValueInfo valueInfo = new ValueInfo(n3, string2, string3);
            valueInfo.setValue(value);
            valueInfo.setFieldTarget(this.fieldRef, (Field)this.fieldList.get(i), this.value);
            if (resolveName && threadReference != null && Messages.isExpandable(value, string2)) {
                valueInfo.setNameSource(new ValueFormatter2(this.parentCtx, n).formatSnapshot((ObjectReference)value));
            }
            return valueInfo;
        }
        return null;
    }

    final ValueInfo getElement(String string, int n, boolean resolveName, ThreadReference threadReference, int n2) 
    throws EvaluationException {
        if (!this.request) {
            return null;
        }
        int n3 = this.attachedRef.length;
        for (int i = 0; i < n3; ++i) {
            if (!this.attachedRef[i].equals(string)) continue;
            Value value = this.renderValue[i];
            if (value == null) {
                throw new EvaluationException(strings[0] + string + strings[1]);
            }
            if (NodeFactory.lengthOf(value) < 0) {
                return null;
            }
            if (!(value instanceof ArrayReference)) continue;
            ArrayReference arrayReference = (ArrayReference)value;
            Value value2 = null;
            String string2 = null;
            try {
                value2 = arrayReference.getValue(n);
                string2 = this.renderType[i];
                string2 = string2.substring(0, string2.length() - 2);
            }
            catch (ObjectCollectedException objectCollectedException) {
                return null;
            }
            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                throw new EvaluationException(strings[3] + n + strings[2]);
            }
            int n4 = NodeFactory.lengthOf(value2);
            long l = 0L;
            if (value2 instanceof ObjectReference) {
                l = ((ObjectReference)value2).uniqueID();
            }
            String string3 = value2 == null ? null : Messages.format(value2, string2, l);
            ValueInfo valueInfo = new ValueInfo(n4, string2, string3);
            valueInfo.setValue(value2);
            valueInfo.setArrayElement(arrayReference, n);
            if (resolveName && threadReference != null && Messages.isExpandable(value2, string2)) {
                valueInfo.setNameSource(new ValueFormatter2(this.parentCtx, n2).formatSnapshot((ObjectReference)value2));
            }
            return valueInfo;
        }
        return null;
    }

    final void setCallback(DebugListener fieldsCallback) {
        this.listening = true;
        this.regList = fieldsCallback;
    }

    final ReferenceContext createView() {
        ReferenceContext fieldsView;
        if (this.request) {
            fieldsView = new ReferenceContext(this.value, this.fieldRef, null);
            return fieldsView;
        }
        fieldsView = null;
        return fieldsView;
    }

    final void invalidate() {
        this.request = false;
    }

    final Object getValueAt(int n, int n2, int n3) {
        if (!this.request) {
            return null;
        }
        Value value = this.renderValue[n];
        String string = this.attachedRef[n];
        String string2 = this.renderType[n];
        string2 = string2.substring(0, string2.length() - 2);
        return NodeFactory.createArrayNode(this.parentCtx, this.agent, string, value, n2, n3, string2);
    }

    final Object getDisplayValue(int n) {
        if (!this.request) {
            return null;
        }
        Value value = this.renderValue[n];
        String string = this.attachedRef[n];
        String string2 = this.renderType[n];
        return NodeFactory.createObjectNode(this.parentCtx, this.agent, value, string, string2);
    }

    final boolean setFieldValue(StringBuffer stringBuffer, String string, Value value) {
        if (this.attachedRef == null || this.fieldList == null) {
            return true;
        }
        int n = this.attachedRef.length;
        int n2 = -1;
        for (int i = 0; i < n; ++i) {
            if (!this.attachedRef[i].equals(string)) continue;
            n2 = i;
            break;
        }
        if (n2 < 0) {
            return true;
        }
        try {
            Field field = (Field)this.fieldList.get(n2);
            if (this.fieldRef != null) {
                this.fieldRef.setValue(field, value);
            } else {
                this.value.setValue(field, value);
            }
            return false;
        }
        catch (IllegalArgumentException | InvalidTypeException | ClassNotLoadedException exception) {
            return true;
        }
    }

    private final void loadFields() {
        try {
            List list2 = this.value.fields();
            int n = list2.size();
            int n2 = n;
            if (this.fieldRef == null) {
                int n3;
                n2 = 0;
                for (n3 = 0; n3 < n; ++n3) {
                    if (!((Field)list2.get(n3)).isStatic()) continue;
                    ++n2;
                }
            }
            this.fieldList = new ArrayList<>(n2);
            this.attachedRef = new String[n2];
            this.renderType = new String[n2];
            this.renderValue = new Value[n2];
            this.noAttLabel = new String[n2];
            int n3 = 0;
            for (int i = 0; i < n; ++i) {
                Field field = (Field)list2.get(i);
                if (this.fieldRef == null && !field.isStatic()) continue;
                this.renderType[n3] = field.typeName();
                this.attachedRef[n3] = field.name();
                this.fieldList.add(field);
                ++n3;
            }
            this.fieldInfo = true;
        }
        catch (ClassNotPreparedException | ObjectCollectedException exception) {
            this.callback = true;
        }
    }

    private final void doUpdate(boolean refresh) {
        if (this.listening) {
            if (this.callback) {
                this.agent.onDataLoaded(refresh, this.regList, -1, null, null, null);
            } else {
                this.agent.onDataLoaded(refresh, this.regList, this.ref, this.attachedRef, this.noAttLabel, this.renderType);
            }
        }
    }

    ObjectView(int n, DebugSession evalContext, ValueListener debugContext, ObjectReference objectReference, ClassType classType) {
        this.ref = n;
        this.parentCtx = evalContext;
        this.agent = debugContext;
        this.fieldRef = objectReference;
        this.value = classType;
    }

    // Decodes the XOR-masked message strings.
    static {
        String[] decoded = new String[7];
        char[] chars1 = "".toCharArray();
        int length1 = chars1.length;
        char[] buffer1 = chars1;
        for (int i = 0; (length1 = length1) > i; ++i) {
            char[] target = buffer1;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string = new String(buffer1).intern();
        int remaining1 = length1;
        decoded[0] = string;
        char[] chars2 = "".toCharArray();
        int length2 = chars2.length;
        char[] buffer2 = chars2;
        for (int i = 0; (length2 = length2) > i; ++i) {
            char[] target = buffer2;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string2 = new String(buffer2).intern();
        int remaining2 = length2;
        decoded[1] = string2;
        char[] chars3 = "".toCharArray();
        int length3 = chars3.length;
        char[] buffer3 = chars3;
        for (int i = 0; (length3 = length3) > i; ++i) {
            char[] target = buffer3;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string3 = new String(buffer3).intern();
        int remaining3 = length3;
        decoded[2] = string3;
        char[] chars4 = "".toCharArray();
        int length4 = chars4.length;
        char[] buffer4 = chars4;
        for (int i = 0; (length4 = length4) > i; ++i) {
            char[] target = buffer4;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string4 = new String(buffer4).intern();
        int remaining4 = length4;
        decoded[3] = string4;
        char[] chars5 = "".toCharArray();
        int length5 = chars5.length;
        char[] buffer5 = chars5;
        for (int i = 0; (length5 = length5) > i; ++i) {
            char[] target = buffer5;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string5 = new String(buffer5).intern();
        int remaining5 = length5;
        decoded[4] = string5;
        char[] chars6 = "".toCharArray();
        int length6 = chars6.length;
        char[] buffer6 = chars6;
        for (int i = 0; (length6 = length6) > i; ++i) {
            char[] target = buffer6;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string6 = new String(buffer6).intern();
        int remaining6 = length6;
        decoded[5] = string6;
        char[] chars7 = "".toCharArray();
        int length7 = chars7.length;
        char[] buffer7 = chars7;
        for (int i = 0; (length7 = length7) > i; ++i) {
            char[] target = buffer7;
            char c = target[i];
            int key = 0;
            switch (i % 5) {
                case 0: {
                    key = 90;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 63;
                    break;
                }
                case 3: {
                    key = 97;
                    break;
                }
                default: {
                    key = 4;
                }
            }
            target[i] = (char)(c ^ key);
        }
        String string7 = new String(buffer7).intern();
        int remaining7 = length7;
        strings = decoded;
        decoded[6] = string7;
    }
}
