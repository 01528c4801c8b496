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

    private boolean fieldsLoaded;
    private ObjectReference instance;
    private ClassType classType;
    private boolean hasListener;
    private boolean valuesLoaded;
    private int index;
    private String[] displayValues;
    private boolean loadFailed;
    private List fieldList;
    private Value[] values;
    private String[] typeNames;
    private DebugSession context;
    private ValueListener valueListener;
    private DebugListener listener;
    private String[] names;

    private static String[] strings;

    final void clearCallback() {
        this.listener = null;
    }

    final String formatValue(StringBuffer stringBuffer, int index, int sessionId) {
        if (!this.valuesLoaded) {
            stringBuffer.append(strings[4]);
            return null;
        }
        Value value = this.values[index];
        if (value == null) {
            return strings[5];
        }
        if (!(value instanceof ObjectReference)) {
            stringBuffer.append(strings[6]);
            return null;
        }
        ObjectReference objectReference = (ObjectReference)value;
        String name = this.names[index];
        String typeName = this.typeNames[index];
        if (Messages.isExpandable(value, typeName)) {
            return new ToStringFormatter(this.context, sessionId).formatValue(stringBuffer, objectReference, this.valueListener, typeName, name, null);
        }
        return this.displayValues[index];
    }

    final void load(boolean refresh) {
        if (this.valuesLoaded || this.loadFailed) {
            this.doUpdate(refresh);
            return;
        }
        if (!this.fieldsLoaded) {
            loadFields();
            if (this.loadFailed) {
                this.doUpdate(refresh);
                return;
            }
        }
        int count = this.fieldList.size();
        if (count <= 0) {
            this.valuesLoaded = true;
            this.doUpdate(refresh);
            return;
        }
        Map map = null;
        try {
            if (this.instance != null) {
                map = this.instance.getValues(this.fieldList);
            } else {
                map = this.classType.getValues(this.fieldList);
            }
        }
        catch (ObjectCollectedException | VMDisconnectedException exception) {
            // a missing map marks the view as failed below
        }
        if (map == null) {
            this.loadFailed = true;
            this.doUpdate(refresh);
            return;
        }
        for (int i = 0; i < count; ++i) {
            Field field = (Field)this.fieldList.get(i);
            Value value = (Value)map.get(field);
            this.values[i] = value;
            String typeName = this.typeNames[i];
            long id = 0L;
            if (value instanceof ObjectReference) {
                id = ((ObjectReference)value).uniqueID();
            }
            this.displayValues[i] = Messages.format(value, typeName, id);
        }
        this.valuesLoaded = true;
        this.doUpdate(refresh);
    }

    final int lengthAt(int index) {
        if (!this.valuesLoaded) {
            return -1;
        }
        return NodeFactory.lengthOf(this.values[index]);
    }

    final ValueInfo getFieldInfo(String name, boolean resolveName, ThreadReference threadReference, int sessionId) {
        if (!this.valuesLoaded) {
            return null;
        }
        int count = this.names.length;
        for (int i = 0; i < count; ++i) {
            if (!this.names[i].equals(name)) continue;
            Value value = this.values[i];
            int typeTag = NodeFactory.lengthOf(value);
            String typeName = this.typeNames[i];
            String display = this.values[i] == null ? null : this.displayValues[i];
            ValueInfo valueInfo = new ValueInfo(typeTag, typeName, display);
            valueInfo.setValue(value);
            valueInfo.setFieldTarget(this.instance, (Field)this.fieldList.get(i), this.classType);
            if (resolveName && threadReference != null && Messages.isExpandable(value, typeName)) {
                valueInfo.setNameSource(new ToStringFormatter(this.context, sessionId).formatSnapshot((ObjectReference)value));
            }
            return valueInfo;
        }
        return null;
    }

    final ValueInfo getElement(String name, int elementIndex, boolean resolveName, ThreadReference threadReference, int sessionId) 
    throws EvaluationException {
        if (!this.valuesLoaded) {
            return null;
        }
        int count = this.names.length;
        for (int i = 0; i < count; ++i) {
            if (!this.names[i].equals(name)) continue;
            Value value = this.values[i];
            if (value == null) {
                throw new EvaluationException(strings[0] + name + strings[1]);
            }
            if (NodeFactory.lengthOf(value) < 0) {
                return null;
            }
            if (!(value instanceof ArrayReference)) continue;
            ArrayReference arrayReference = (ArrayReference)value;
            Value element = null;
            String elementType = null;
            try {
                element = arrayReference.getValue(elementIndex);
                elementType = this.typeNames[i];
                elementType = elementType.substring(0, elementType.length() - 2);
            }
            catch (ObjectCollectedException objectCollectedException) {
                return null;
            }
            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                throw new EvaluationException(strings[3] + elementIndex + strings[2]);
            }
            int typeTag = NodeFactory.lengthOf(element);
            long id = 0L;
            if (element instanceof ObjectReference) {
                id = ((ObjectReference)element).uniqueID();
            }
            String display = element == null ? null : Messages.format(element, elementType, id);
            ValueInfo valueInfo = new ValueInfo(typeTag, elementType, display);
            valueInfo.setValue(element);
            valueInfo.setArrayElement(arrayReference, elementIndex);
            if (resolveName && threadReference != null && Messages.isExpandable(element, elementType)) {
                valueInfo.setNameSource(new ToStringFormatter(this.context, sessionId).formatSnapshot((ObjectReference)element));
            }
            return valueInfo;
        }
        return null;
    }

    final void setCallback(DebugListener fieldsCallback) {
        this.hasListener = true;
        this.listener = fieldsCallback;
    }

    final ReferenceContext createView() {
        if (this.valuesLoaded) {
            return new ReferenceContext(this.classType, this.instance, null);
        }
        return null;
    }

    final void invalidate() {
        this.valuesLoaded = false;
    }

    final Object getValueAt(int index, int offset, int count) {
        if (!this.valuesLoaded) {
            return null;
        }
        Value value = this.values[index];
        String name = this.names[index];
        String typeName = this.typeNames[index];
        typeName = typeName.substring(0, typeName.length() - 2);
        return NodeFactory.createArrayNode(this.context, this.valueListener, name, value, offset, count, typeName);
    }

    final Object getDisplayValue(int index) {
        if (!this.valuesLoaded) {
            return null;
        }
        Value value = this.values[index];
        String name = this.names[index];
        String typeName = this.typeNames[index];
        return NodeFactory.createObjectNode(this.context, this.valueListener, value, name, typeName);
    }

    final boolean setFieldValue(StringBuffer stringBuffer, String name, Value value) {
        if (this.names == null || this.fieldList == null) {
            return true;
        }
        int count = this.names.length;
        int found = -1;
        for (int i = 0; i < count; ++i) {
            if (!this.names[i].equals(name)) continue;
            found = i;
            break;
        }
        if (found < 0) {
            return true;
        }
        try {
            Field field = (Field)this.fieldList.get(found);
            if (this.instance != null) {
                this.instance.setValue(field, value);
            } else {
                this.classType.setValue(field, value);
            }
            return false;
        }
        catch (IllegalArgumentException | InvalidTypeException | ClassNotLoadedException exception) {
            return true;
        }
    }

    private final void loadFields() {
        try {
            List fields = this.classType.fields();
            int count = fields.size();
            int shownCount = count;
            if (this.instance == null) {
                int index;
                shownCount = 0;
                for (index = 0; index < count; ++index) {
                    if (!((Field)fields.get(index)).isStatic()) continue;
                    ++shownCount;
                }
            }
            this.fieldList = new ArrayList<>(shownCount);
            this.names = new String[shownCount];
            this.typeNames = new String[shownCount];
            this.values = new Value[shownCount];
            this.displayValues = new String[shownCount];
            int next = 0;
            for (int i = 0; i < count; ++i) {
                Field field = (Field)fields.get(i);
                if (this.instance == null && !field.isStatic()) continue;
                this.typeNames[next] = field.typeName();
                this.names[next] = field.name();
                this.fieldList.add(field);
                ++next;
            }
            this.fieldsLoaded = true;
        }
        catch (ClassNotPreparedException | ObjectCollectedException exception) {
            this.loadFailed = true;
        }
    }

    private final void doUpdate(boolean refresh) {
        if (this.hasListener) {
            if (this.loadFailed) {
                this.valueListener.onNodeValuesLoaded(refresh, this.listener, -1, null, null, null);
            } else {
                this.valueListener.onNodeValuesLoaded(refresh, this.listener, this.index, this.names, this.displayValues, this.typeNames);
            }
        }
    }

    ObjectView(int index, DebugSession context, ValueListener valueListener, ObjectReference instance, ClassType classType) {
        this.index = index;
        this.context = context;
        this.valueListener = valueListener;
        this.instance = instance;
        this.classType = classType;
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
