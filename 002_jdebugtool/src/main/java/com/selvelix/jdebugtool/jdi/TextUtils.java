package com.selvelix.jdebugtool.jdi;

// Static helpers of the engine: type names, value texts and class patterns.
final class TextUtils {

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
    static final String toPath(String type) {
        int dot = type.lastIndexOf('.');
        return dot < 0 ? "" : type.substring(0, dot).replace('.', java.io.File.separatorChar);
    }
}
