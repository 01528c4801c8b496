package com.selvelix.jdebugtool.ui;

final class ViewTabSelectTask implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;

    public void run() {
        SwingCallbackDispatcher.getMainWindow(owner).selectRow(index);
    }

    private ViewTabSelectTask(SwingCallbackDispatcher swingCallbackDispatcher,int initialIndex) {
        super();
        this.owner = swingCallbackDispatcher;
        this.index = initialIndex;
    }

    ViewTabSelectTask(SwingCallbackDispatcher swingCallbackDispatcher,int initialIndex,CallbackDispatcherAccess nullCheck) {
        this(swingCallbackDispatcher,initialIndex);
    }
}
