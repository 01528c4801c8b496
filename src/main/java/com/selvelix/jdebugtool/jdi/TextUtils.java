package com.selvelix.jdebugtool.jdi;

// Static helpers of the engine and its tables: type names, value texts and class patterns.
public final class TextUtils {

    // Checks a class pattern such as "java.*"; true (with the reason in buffer) when it is not one.
    static final boolean handleCommand(StringBuffer buffer, String pattern) {
        String name = pattern.startsWith("*.") ? pattern.substring(2)
                : pattern.endsWith(".*") ? pattern.substring(0, pattern.length() - 2) : pattern;
        String[] parts = name.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            if (!Messages.isIdentifier(parts[i])) {
                buffer.append("Not a class pattern: " + pattern);
                return true;
            }
        }
        return false;
    }

    static final boolean isStringType(String type) {
        return "java.lang.String".equals(type);
    }

    // a primitive type
    static final boolean isValueType(String type) {
        return type.equals("boolean") || type.equals("byte") || type.equals("char") || type.equals("short")
                || type.equals("int") || type.equals("long") || type.equals("float") || type.equals("double");
    }

    // the value text as the user reads it
    static final String formatValue(String text, String type) {
        if (type.equals("char") && text.length() == 1) {
            return "'" + text + "'";
        }
        return text;
    }

    static final boolean isSpecialValue(String text) {
        return "null".equals(text);
    }

    static final boolean isQuotedType(String type) {
        return isStringType(type) || "char".equals(type);
    }

    static final boolean isSpecialType(String type) {
        return type.endsWith("[]");
    }

    static final String simpleTypeName(String type) {
        return type.substring(type.lastIndexOf('.') + 1);
    }
    // The source file name of a class: fileName, or the outermost class's simple name + ".java".
    static final String toFileName(String type, String fileName) {
        if (fileName != null) {
            return fileName;
        }
        String name = simpleTypeName(type);
        int inner = name.indexOf('$');
        return (inner < 0 ? name : name.substring(0, inner)) + ".java";
    }

    // The directory of a class's package, relative to a source root.
    public static final String toPath(String type) {
        int dot = type.lastIndexOf('.');
        return dot < 0 ? "" : type.substring(0, dot).replace('.', java.io.File.separatorChar);
    }

    // ---- the value tables (locals, this, watches, inspectors) ----

    // the types whose value a row's check box shows in hexadecimal
    public static final boolean isTogglable(String type) {
        return type != null && (type.equals("byte") || type.equals("short") || type.equals("int") || type.equals("long")
                || type.equals("char"));
    }

    public static final boolean isOverridableType(String type) {
        return isTogglable(type);
    }

    public static final boolean isToggleType(String type) {
        return isTogglable(type);
    }

    // a text that is there: not null, not empty
    public static final boolean hasValue(String text) {
        return text != null && text.length() > 0;
    }

    // The value text in hexadecimal; a text that is not a number stays as it is.
    public static final String markChecked(String value, String type) {
        long number;
        try {
            number = type.equals("char") && value.length() == 3 ? value.charAt(1) : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return value;
        }
        if (type.equals("byte")) {
            number &= 0xff;
        } else if (type.equals("short")) {
            number &= 0xffff;
        } else if (type.equals("int")) {
            number &= 0xffffffffL;
        }
        return "0x" + Long.toHexString(number);
    }

    public static final String applyOverride(String value, String type) {
        return markChecked(value, type);
    }

    public static final String toAlternateForm(String value, String type) {
        return markChecked(value, type);
    }

    public static final String addTag(String value, String type) {
        return markChecked(value, type);
    }

    // The hexadecimal text back in decimal (a char in quotes).
    public static final String unmarkChecked(String value, String type) {
        if (!value.startsWith("0x")) {
            return value;
        }
        long number;
        try {
            number = Long.parseUnsignedLong(value.substring(2), 16);
        } catch (NumberFormatException e) {
            return value;
        }
        if (type.equals("char")) {
            return "'" + (char) number + "'";
        }
        if (type.equals("byte")) {
            number = (byte) number;
        } else if (type.equals("short")) {
            number = (short) number;
        } else if (type.equals("int")) {
            number = (int) number;
        }
        return String.valueOf(number);
    }

    public static final String removeOverride(String value, String type) {
        return unmarkChecked(value, type);
    }

    public static final String fromAlternateForm(String value, String type) {
        return unmarkChecked(value, type);
    }

    public static final String removeTag(String value, String type) {
        return unmarkChecked(value, type);
    }

    // the types whose value the user can type (ValueEdit)
    public static final boolean isEditable(String type) {
        return type != null && (isValueType(type) || isStringType(type));
    }

    public static final boolean isEditableType(String type) {
        return isEditable(type);
    }

    // a value text that stands for an object or an array (Messages.format): its details are its toString
    public static final boolean isComplexValue(String value) {
        return value != null && value.endsWith(")") && value.indexOf(" (id=") > 0;
    }

    public static final boolean isExpandable(String value) {
        return isComplexValue(value);
    }

    public static final boolean isLong(String value) {
        return isComplexValue(value);
    }

    // the type as the tables show it
    public static final String displayName(String type) {
        return simpleTypeName(type);
    }

    public static final String classTypeOf(String type) {
        return simpleTypeName(type);
    }

    public static final String shortName(String type) {
        return simpleTypeName(type);
    }

    // a string value on one line: its line breaks and tabs as escapes
    public static final String shortenValue(String value) {
        return value.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    // the text of a thread's status (TargetThread.toStatusCode)
    public static final String formatStatus(int status) {
        String[] texts = {"Unknown", "Zombie", "Running", "Sleeping", "Monitor", "Waiting", "Not started"};
        return status >= 0 && status < texts.length ? texts[status] : texts[0];
    }

    // where the innermost group of a thread group path ("system.main") starts: the position of its last dot
    public static final int convert(String groupPath) {
        return groupPath.lastIndexOf('.');
    }

    // two lists of parameter types alike (MethodInfo)
    static final boolean equalArrays(String[] a, String[] b) {
        return java.util.Arrays.equals(a, b);
    }

    // a value text that is a number (the tables show it in blue)
    public static final boolean isNumeric(String text) {
        if (text.startsWith("0x")) {
            return true;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // a primitive type (the watch lists show it in blue)
    public static final boolean isActive(String type) {
        return isValueType(type);
    }

    // a name as a tab's title shows it: its last part
    public static final boolean isMarked(String type) {
        return isActive(type);
    }

    public static final String normalize(String name) {
        return simpleTypeName(name);
    }

    // the margin of the inspectors' text panes
    public static final java.awt.Insets getDefaultMargin() {
        return new java.awt.Insets(2, 4, 2, 4);
    }
}
