package com.selvelix.jdebugtool.ui;

final class AddMessageTask implements Runnable {

    private AddMessageTask(final SwingCallbackDispatcher dispatcher, final String message) {
        this.owner = dispatcher;
        this.message = message;
    }

    public final void run() {
        try {
            TreeBrowser logModel = SwingCallbackDispatcher.getClassBrowser(this.owner);
            logModel.addClass(this.message);
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    private String message;
    
    final SwingCallbackDispatcher owner; 

    AddMessageTask(final SwingCallbackDispatcher dispatcher, final String message, final CallbackDispatcherAccess marker) {
        this(dispatcher, message);
    }
    
}
