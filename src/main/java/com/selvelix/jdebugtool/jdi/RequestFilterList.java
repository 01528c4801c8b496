package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.request.MethodEntryRequest;
import com.sun.jdi.request.MethodExitRequest;
import com.sun.jdi.request.StepRequest;

import java.util.ArrayList;
import java.util.List;

// The class patterns that stepping and method tracing pass over (e.g. "java.*").
final class RequestFilterList {
    private static final String[] DEFAULTS = {"java.*", "javax.*", "sun.*", "com.sun.*", "jdk.*"};
    private final List items = new ArrayList(10);

    RequestFilterList() {
        applyDefaultPatterns();
    }

    // Adds a class pattern; false when added.
    final boolean handleKeyword(StringBuffer buffer, String pattern) {
        if (!items.contains(pattern)) {
            items.add(pattern);
        }
        return false;
    }

    final void setItems(List patterns) {
        items.clear();
        items.addAll(patterns);
    }

    final boolean contains(String pattern) {
        return items.contains(pattern);
    }

    final void addMethodEntryRequest(MethodEntryRequest request) {
        for (int i = 0; i < items.size(); i++) {
            request.addClassExclusionFilter((String) items.get(i));
        }
    }

    final void addMethodExitRequest(MethodExitRequest request) {
        for (int i = 0; i < items.size(); i++) {
            request.addClassExclusionFilter((String) items.get(i));
        }
    }

    final void addStepRequest(StepRequest request) {
        for (int i = 0; i < items.size(); i++) {
            request.addClassExclusionFilter((String) items.get(i));
        }
    }

    final List snapshot() {
        return new ArrayList(items);
    }

    // the default patterns
    final void applyDefaultPatterns() {
        items.clear();
        for (int i = 0; i < DEFAULTS.length; i++) {
            items.add(DEFAULTS[i]);
        }
    }

    // no pattern
    final void clearPatterns() {
        items.clear();
    }
}
