/*
 * Packs a path and four flags so that DebugContext.execute can run later as a Runnable, on
 * whichever thread runs it. Any Throwable is passed to ErrorReporter rather than thrown.
 */
package com.selvelix.jdebugtool.ui;

final class BackgroundTask implements Runnable {

    BackgroundTask(DebugContext context, String s, boolean flag, boolean flag1, boolean flag2, boolean flag3) {
        this.context = context;
        path = s;
        f1 = flag;
        f2 = flag1;
        f3 = flag2;
        f4 = flag3;
    }

    public final void run() {
        try {
            DebugContext.execute(context, path, f1, f2, f3, f4);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    private String path;
    private boolean f1;
    private boolean f2;
    private boolean f3;
    private boolean f4;
    final DebugContext context;
}
