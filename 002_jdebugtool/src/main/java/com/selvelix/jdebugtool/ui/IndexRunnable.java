package com.selvelix.jdebugtool.ui;

final class IndexRunnable implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;

    public void run() {
        SwingCallbackDispatcher.getMainWindow(owner).selectRow(index);
    }

    private IndexRunnable(SwingCallbackDispatcher swingCallbackDispatcher,int initialIndex) {
        super();
        this.owner = swingCallbackDispatcher;
        this.index = initialIndex;
    }

    IndexRunnable(SwingCallbackDispatcher swingCallbackDispatcher,int initialIndex,ControllerBuilder nullCheck) {
        this(swingCallbackDispatcher,initialIndex);
    }
}
