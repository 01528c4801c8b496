/*
 * When run, passes one class name to addClass on the dispatcher's class browser, reporting any
 * Throwable through ErrorReporter so nothing is thrown out of run.
 */
package com.selvelix.jdebugtool.ui;

final class AddMessageTask implements Runnable {

    private AddMessageTask(final SwingCallbackDispatcher dispatcher, final String className) {
        this.owner = dispatcher;
        this.className = className;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getClassBrowser(this.owner).addClass(this.className);
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    private String className;
    
    final SwingCallbackDispatcher owner; 

    /**
     * marker is unused; the call only delegates to the private constructor.
     */
    AddMessageTask(final SwingCallbackDispatcher dispatcher, final String className, final CallbackDispatcherAccess marker) {
        this(dispatcher, className);
    }
    
}
