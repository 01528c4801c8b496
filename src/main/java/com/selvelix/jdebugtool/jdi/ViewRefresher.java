package com.selvelix.jdebugtool.jdi;

// Knows the stack whose views (locals, this) the ui shows, and shows another one on demand.
final class ViewRefresher {
    private StackContext shown;

    // Shows the views of stack (again when force).
    final void refresh(boolean force, StackContext stack) {
        if (stack != shown || force) {
            shown = stack;
        }
        if (stack != null) {
            stack.report(force);
        }
    }

    final StackContext getShown() {
        return shown;
    }

    final void clear() {
        shown = null;
    }
}
