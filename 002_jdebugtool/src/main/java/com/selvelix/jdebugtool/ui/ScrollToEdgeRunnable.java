package com.selvelix.jdebugtool.ui;

import javax.swing.JScrollBar;

final class ScrollToEdgeRunnable implements Runnable {
    final ColumnSettings panel;


    private ScrollToEdgeRunnable(ColumnSettings panel) {
        this.panel = panel;
    }

    public final void run() {
        JScrollBar scroll = ColumnSettings.getScrollPane(this.panel).getVerticalScrollBar();
        if (LayoutMetrics.scrollsToTop()) {
            scroll.setValue(scroll.getMinimum());
        } else {
            scroll.setValue(scroll.getMaximum());
        }
    }

    /* synthetic */ ScrollToEdgeRunnable(ColumnSettings columnSettings, PlaceholderHolderA placeholderHolderA) {
        this(columnSettings);
    }
}
