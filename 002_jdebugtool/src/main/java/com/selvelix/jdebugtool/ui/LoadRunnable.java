/*
 * Runnable that hands an OpenValueNode to a DebugListener's onEvent. When no listener was given,
 * it falls back to the dispatcher's this-fields model, and failures are passed to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.OpenValueNode;

final class LoadRunnable implements Runnable {
    final SwingCallbackDispatcher owner;
    private DebugListener dataSource;
    private OpenValueNode node;

    LoadRunnable(SwingCallbackDispatcher owner, DebugListener dataSource, OpenValueNode node) {
        this.owner = owner;
        this.dataSource = dataSource;
        this.node = node;
    }

    public final void run() {
        try {
            if (dataSource == null) {
                // The fallback is stored in the field, so a second run reuses it.
                dataSource = SwingCallbackDispatcher.getThisFieldsModel(owner);
            }
            dataSource.onEvent(node);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
