package com.selvelix.jdebugtool.jdi;

// Static helpers of the engine: messages, names and types.
final class Messages {

    // a Java identifier
    static final boolean isIdentifier(String text) {
        if (text.length() == 0 || !Character.isJavaIdentifierStart(text.charAt(0))) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            if (!Character.isJavaIdentifierPart(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // The text of a value as the user reads it; id is the object's unique id.
    static final String format(com.sun.jdi.Value value, String type, long id) {
        if (value == null) {
            return "null";
        }
        if (value instanceof com.sun.jdi.StringReference) {
            return "\"" + ((com.sun.jdi.StringReference) value).value() + "\"";
        }
        if (value instanceof com.sun.jdi.CharValue) {
            return "'" + ((com.sun.jdi.CharValue) value).value() + "'";
        }
        if (value instanceof com.sun.jdi.ArrayReference) {
            com.sun.jdi.ArrayReference array = (com.sun.jdi.ArrayReference) value;
            String name = array.type().name();
            return name.substring(0, name.length() - 1) + array.length() + "] (id=" + id + ")";
        }
        if (value instanceof com.sun.jdi.ObjectReference) {
            return ((com.sun.jdi.ObjectReference) value).referenceType().name() + " (id=" + id + ")";
        }
        return value.toString();
    }

    // an object whose text is its toString in the target
    static final boolean isExpandable(com.sun.jdi.Value value, String type) {
        return value instanceof com.sun.jdi.ObjectReference && !(value instanceof com.sun.jdi.StringReference);
    }

    // The label of a node in the value tree: name, type and value.
    static final String label(String name, String type, String text, com.sun.jdi.Value value, com.sun.jdi.Type jdiType, boolean verbose) {
        StringBuffer buffer = new StringBuffer(name);
        if (verbose) {
            buffer.append(" (").append(type).append(')');
        }
        buffer.append(" = ").append(text == null ? "null" : text);
        return buffer.toString();
    }

    // The JVM signature of a type name: int -> I, a.B[] -> [La/B;
    static final String toSignature(String name) {
        if (name.endsWith("[]")) {
            return "[" + toSignature(name.substring(0, name.length() - 2));
        }
        String[] primitives = {"boolean", "byte", "char", "short", "int", "long", "float", "double", "void"};
        for (int i = 0; i < primitives.length; i++) {
            if (primitives[i].equals(name)) {
                return String.valueOf("ZBCSIJFDV".charAt(i));
            }
        }
        return "L" + name.replace('.', '/') + ";";
    }

    static final boolean appendDisconnected(StringBuffer buffer) {
        buffer.append("The target VM is disconnected");
        return true;
    }

    static final void appendDisabled(StringBuffer buffer) {
        buffer.append("No program is being debugged");
    }

    static final void appendNotConnected(StringBuffer buffer) {
        buffer.append("No program is connected");
    }

    static final void appendBusy(StringBuffer buffer) {
        buffer.append("The target VM is busy");
    }
}
