package com.selvelix.jdebugtool.ui;

final class IntCallRunnable implements Runnable {

    private int index;
    final LogPanel2 controller;

    private IntCallRunnable(LogPanel2 controller, int index) {
    	this.controller = controller;
        this.index = index;
    }

    public final void run() {
		try {
			LogPanel2.getIndexTarget(controller).updateIndex(index);
		}
		catch (Throwable _ex) {			
			ErrorLog.report(_ex);
		}
    }

    IntCallRunnable(LogPanel2 controller, int index, LogPanelAccess access) {
        this(controller, index);
    }

}
