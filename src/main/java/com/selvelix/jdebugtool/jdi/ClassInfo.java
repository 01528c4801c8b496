package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ReferenceType;

// A loaded class as the class browser shows it: its name, its source and its methods (MethodInfo).
public final class ClassInfo {
    private final String name;
    private final SourceLocation query;
    private final List methods = new ArrayList();

    ClassInfo(StringBuffer buffer, String className, ReferenceType type) {
        name = className;
        String source;
        try {
            source = type.sourceName();
        } catch (AbsentInformationException e) {
            source = null;
        }
        query = new SourceLocation(className, source, 0);
        List all = type.methods();
        for (int i = 0; i < all.size(); i++) {
            Method method = (Method) all.get(i);
            List types = method.argumentTypeNames();
            String[] signature = new String[types.size() + 1];
            signature[0] = method.name();
            for (int j = 1; j < signature.length; j++) {
                signature[j] = (String) types.get(j - 1);
            }
            Location location = method.location();
            int line = location == null ? 0 : location.lineNumber();
            methods.add(new MethodInfo(this, method.modifiers(), method.name(), method.name(), signature, line, false));
        }
    }

    public final String getName() {
        return name;
    }

    // where the class is: its source file
    public final SourceLocation getQuery() {
        return query;
    }

    // its methods, MethodInfo each
    public final List getMethods() {
        return methods;
    }
}
