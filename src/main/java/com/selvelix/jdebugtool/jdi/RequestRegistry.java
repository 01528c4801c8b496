/*
 * Keeps two lists of nodes made from ValueProviders, refreshes them in bulk and writes edited
 * values into one of them. Breakpoints hold ArrayPageModel entries and watchers hold ObjectContext
 * entries. The create methods register a node only when the provider returns non-null. The
 * evaluate methods cast the container, store the resolved value and reload the matching list when
 * the setter returns false. The lists are raw and unsynchronized, and the casts in updateAll
 * assume each entry has its list's type.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

final class RequestRegistry {

    /**
     * register new breakpoint
     */
    final void addBreakpoint(final ArrayPageModel node)
    {
        breakpoints.add(node);
    }


    /**
     * Removal goes by equals, and then the node is detached; detach runs even when the node was
     * not in the list.
     */
    final void removeBreakpoint(final ValueProvider node) {
        breakpoints.remove(node);

        ((ArrayPageModel) node).detach();
    }


    final void addWatcher(final ObjectContext node) {
        watchers.add(node);
    }


    /**
     * Remove a watcher
     */
    final void removeWatcher(final OpenValueNode toRemove) {
        // clearFrames runs after removal, whether or not the node was found.
        watchers.remove(toRemove);

        ((ObjectContext) toRemove).clearFrames();
    }


    final void clearAll() {
        breakpoints.clear();
        watchers.clear();
    }


    private final List breakpoints; // Collection< ArrayPageModel >
    private final List watchers; // Collection< ObjectContext >


    RequestRegistry() {
        this.breakpoints = new ArrayList(10);
        this.watchers = new ArrayList(10);
    }


    /**
     * mode, begin and anchor go straight to fetchValue; a null result is returned to the caller
     * but not registered.
     */
    final Object createBreakpoint(final ValueProvider node, final int mode, final int begin, final int anchor) {
        final Object result = node.fetchValue(mode, begin, anchor);

        if (result != null) {
            breakpoints.add(result);
        }

        return result;
    }


    final Object createWatcher(final ValueProvider node, final int key) {
        final Object result = node.fetchByIndex(key);

        if (result != null) {
            watchers.add(result);
        }

        return result;
    }


    final Object createNamedWatcher(final ValueProvider node, final String key, final String label) {
        final Object result = node.fetchByName(key, label);

        if (result != null) {
            watchers.add(result);
        }

        return result;
    }


    /**
     * Loop through all breakpoints and/or watchers and update them.
     *
     * @param doFull
     *            flag passed on to each node
     * @param doWatchers
     *            whether to update the watcher nodes
     * @param doBreakpoints
     *            whether to update the breakpoint nodes
     */
    final void updateAll(final boolean doFull, final boolean doWatchers, final boolean doBreakpoints) {
        if (doWatchers) {
            // The list size is taken once before the loop starts.
            for (int pos = 0, len = watchers.size(); pos < len; pos++) {
                final ObjectContext node = (ObjectContext) watchers.get(pos);

                node.refreshAll(doFull);
            }
        }

        if (doBreakpoints) {
            for (int pos = 0, len = breakpoints.size(); pos < len; pos++) {
                final ArrayPageModel node = (ArrayPageModel) breakpoints.get(pos);

                node.reload(doFull);
            }
        }
    }


    final boolean evaluateBreakpoint(final StringBuffer output, final VirtualMachine vm, final OpenValueNode container, final int index, final ValueEdit root) {
        final ArrayPageModel page = (ArrayPageModel) container;

        try {
            // The boolean from setElement decides what follows: false reloads every breakpoint in
            // non-full mode, and true is returned without a reload.
            final boolean doRefresh = page.setElement(output, index, root.resolve(vm));

            if (!doRefresh) {
                updateAll(false, false, true);
            }

            return doRefresh;
        } catch (final VMDisconnectedException e) {
            // A disconnected VM is reported as true, so no reload is attempted.
            return true;
        }
    }


    final boolean evaluateWatcher(final StringBuffer output, final VirtualMachine vm, final OpenValueNode container, final String locator, final ValueEdit root) {
        final ObjectContext context = (ObjectContext) container;

        try {
            final boolean doRefresh = context.formatVariable(output, locator, root.resolve(vm));

            if (!doRefresh) {
                updateAll(false, true, false);
            }

            return doRefresh;
        } catch (final VMDisconnectedException e) {
            return true;
        }
    }

}
