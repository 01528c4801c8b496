/*
 * Moves the vertical scroll bar of the threads window's scroll pane to its minimum or maximum.
 * LayoutMetrics.scrollsToTop decides which edge, checked again on each run.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.JScrollBar;

final class ScrollToEdgeRunnable implements Runnable {
    final ThreadsWindow panel;


    private ScrollToEdgeRunnable(ThreadsWindow panel) {
        this.panel = panel;
    }

    public final void run() {
        JScrollBar scroll = ThreadsWindow.getScrollPane(this.panel).getVerticalScrollBar();
        if (LayoutMetrics.scrollsToTop()) {
            scroll.setValue(scroll.getMinimum());
        } else {
            scroll.setValue(scroll.getMaximum());
        }
    }

    /* synthetic */ ScrollToEdgeRunnable(ThreadsWindow panel, ThreadsTableAccess tag) {
        this(panel);
    }
}
