package com.selvelix.jdebugtool.ui;

final class ViewTabSelectTask implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;

    public void run() {
        SwingCallbackDispatcher.getMainWindow(owner).selectRow(index);
    }

    private ViewTabSelectTask(SwingCallbackDispatcher swingCallbackDispatcher,int index) {
        super();
        this.owner = swingCallbackDispatcher;
        this.index = index;
    }

    ViewTabSelectTask(SwingCallbackDispatcher swingCallbackDispatcher,int index,CallbackDispatcherAccess tag) {
        this(swingCallbackDispatcher,index);
    }
}
