package com.selvelix.jdebugtool.ui;

// A watch removed from its list.
final class FlagIndexTask implements Runnable {
    private final boolean primary;
    private final int id;
    final SwingCallbackDispatcher owner;

    FlagIndexTask(SwingCallbackDispatcher owner, boolean primary, int id, ControllerBuilder tag) {
        this.owner = owner;
        this.primary = primary;
        this.id = id;
    }

    public final void run() {
        try {
            if (primary) {
                SwingCallbackDispatcher.getLeftWatches(owner).removeRow(id);
            } else {
                SwingCallbackDispatcher.getRightWatches(owner).removeRow(id);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
