package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;

// A line or method breakpoint: one BreakpointRequest, set once its class is loaded.
final class Breakpoint {
    private final String textId;
    private final String className;
    private final String[] methodArguments;
    private final int line;
    private final int id;
    private int group;
    private boolean enabled = true;
    private String label;
    private Location location;
    private BreakpointRequest request;
    private ClassPrepareRequest prepareRequest;

    Breakpoint(String textId, String className, String[] methodArguments, int line, int id) {
        this.textId = textId;
        this.className = className;
        this.methodArguments = methodArguments;
        this.line = line;
        this.id = id;
    }

    // Finds where to stop in type: null when found, else why not.
    final String resolve(ReferenceType type) {
        location = null;
        try {
            if (methodArguments == null) {
                List lines = type.locationsOfLine(line);
                if (lines.isEmpty()) {
                    return "No code at line " + line + " of " + className;
                }
                location = (Location) lines.get(0);
            } else {
                List found = new ArrayList();
                List methods = type.methodsByName(methodArguments[0]);
                for (int i = 0; i < methods.size(); i++) {
                    Method method = (Method) methods.get(i);
                    if (methodArguments.length == 1 || argumentsMatch(method.argumentTypeNames())) {
                        found.add(method);
                    }
                }
                if (found.isEmpty()) {
                    return "No method " + methodArguments[0] + " in " + className;
                }
                if (found.size() > 1) {
                    return "Ambiguous method " + methodArguments[0] + " in " + className;
                }
                location = ((Method) found.get(0)).location();
                if (location == null) {
                    return "No code in method " + methodArguments[0] + " of " + className;
                }
            }
        } catch (AbsentInformationException e) {
            return className + " has no line numbers";
        }
        return null;
    }

    private final boolean argumentsMatch(List names) {
        if (names.size() != methodArguments.length - 1) {
            return false;
        }
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.get(i);
            String wanted = methodArguments[i + 1];
            if (!name.equals(wanted) && !name.endsWith("." + wanted) && !name.endsWith("$" + wanted)) {
                return false;
            }
        }
        return true;
    }

    final void createRequest() {
        if (location == null || request != null) {
            return;
        }
        request = location.virtualMachine().eventRequestManager().createBreakpointRequest(location);
        request.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        request.setEnabled(enabled);
    }

    final void watchClassPrepare(VirtualMachine vm) {
        if (prepareRequest != null || request != null) {
            return;
        }
        prepareRequest = vm.eventRequestManager().createClassPrepareRequest();
        prepareRequest.addClassFilter(className);
        prepareRequest.setSuspendPolicy(EventRequest.SUSPEND_ALL);
        prepareRequest.enable();
    }

    final boolean matches(ClassPrepareRequest notification) {
        if (notification != prepareRequest) {
            return false;
        }
        notification.virtualMachine().eventRequestManager().deleteEventRequest(notification);
        prepareRequest = null;
        return true;
    }

    // Deletes the requests in the target.
    final void dispose() {
        try {
            if (prepareRequest != null) {
                prepareRequest.virtualMachine().eventRequestManager().deleteEventRequest(prepareRequest);
            }
            if (request != null) {
                request.virtualMachine().eventRequestManager().deleteEventRequest(request);
            }
        } catch (VMDisconnectedException e) {
            // the target has gone
        }
        reset();
    }

    // Forgets the requests of a target that has gone.
    final void reset() {
        prepareRequest = null;
        request = null;
        location = null;
    }

    // The class has been unloaded: back to waiting.
    final void disable() {
        if (request != null) {
            EventRequestManager manager = request.virtualMachine().eventRequestManager();
            try {
                manager.deleteEventRequest(request);
            } catch (VMDisconnectedException e) {
                // the target has gone
            }
        }
        request = null;
        location = null;
    }

    final boolean setEnabled(boolean value) {
        if (enabled == value) {
            return false;
        }
        enabled = value;
        if (request != null) {
            request.setEnabled(value);
        }
        return true;
    }

    final void describe(StringBuffer buffer) {
        buffer.append(className);
        if (methodArguments == null) {
            buffer.append(':').append(line);
            return;
        }
        buffer.append('.').append(methodArguments[0]);
        if (methodArguments.length > 1) {
            buffer.append('(');
            for (int i = 1; i < methodArguments.length; i++) {
                buffer.append(i > 1 ? ", " : "").append(methodArguments[i]);
            }
            buffer.append(')');
        }
    }

    // where it stops, once resolved
    final SourceLocation getStopLocation() {
        if (location == null) {
            return null;
        }
        String source;
        try {
            source = location.sourceName();
        } catch (AbsentInformationException e) {
            source = null;
        }
        return new SourceLocation(location.declaringType().name(), source, location.lineNumber());
    }

    final boolean isAt(String className, int line) {
        return methodArguments == null && this.line == line && this.className.equals(className);
    }

    final boolean matchesMethod(String className, String[] methodArguments) {
        return this.className.equals(className) && Arrays.equals(this.methodArguments, methodArguments);
    }

    // run-to-line and other breakpoints of the debugger itself, not shown
    final boolean isInternal() {
        return id < 0;
    }

    // a breakpoint hit once, then removed
    final boolean isSingleShot() {
        return id == -2;
    }

    final boolean isRegistered() {
        return request != null;
    }

    final boolean isEnabled() {
        return enabled;
    }

    final BreakpointRequest getRequest() {
        return request;
    }

    final int getId() {
        return id;
    }

    final String getTextId() {
        return textId;
    }

    final String getClassName() {
        return className;
    }

    final String getMethodName() {
        return methodArguments == null ? null : methodArguments[0];
    }

    final String[] getMethodArguments() {
        return methodArguments;
    }

    final int getLineNumber() {
        return line;
    }

    final void setGroup(int group) {
        this.group = group;
    }

    final String getLabel() {
        return label;
    }

    final void setLabel(String label) {
        this.label = label;
    }
}
