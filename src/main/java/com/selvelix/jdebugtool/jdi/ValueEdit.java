package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VirtualMachine;
import com.sun.jdi.Value;

// A value the user typed for a variable of a type, turned into a value of the target.
public final class ValueEdit {
    private String text;
    private String type;

    public ValueEdit() {
    }

    public final void set(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public final void init(String text, String type) {
        set(text, type);
    }

    public final void assign(String text, String type) {
        set(text, type);
    }

    // The value in vm; null for "null" or a text that does not fit the type.
    final Value resolve(VirtualMachine vm) {
        String t = text == null ? "" : text.trim();
        try {
            if (type.equals("boolean")) {
                return vm.mirrorOf(Boolean.valueOf(t).booleanValue());
            } else if (type.equals("byte")) {
                return vm.mirrorOf(Byte.parseByte(t));
            } else if (type.equals("char")) {
                return vm.mirrorOf(t.length() == 3 && t.charAt(0) == '\'' ? t.charAt(1) : t.charAt(0));
            } else if (type.equals("short")) {
                return vm.mirrorOf(Short.parseShort(t));
            } else if (type.equals("int")) {
                return vm.mirrorOf(Integer.parseInt(t));
            } else if (type.equals("long")) {
                return vm.mirrorOf(Long.parseLong(t));
            } else if (type.equals("float")) {
                return vm.mirrorOf(Float.parseFloat(t));
            } else if (type.equals("double")) {
                return vm.mirrorOf(Double.parseDouble(t));
            } else if (t.equals("null")) {
                return null;
            } else if (type.equals("java.lang.String")) {
                if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
                    return vm.mirrorOf(text.substring(1, text.length() - 1));
                }
                return vm.mirrorOf(text);
            }
        } catch (NumberFormatException e) {
        } catch (IndexOutOfBoundsException e) {
        }
        return null;
    }
}
