/*
 * Holds a name, value, type and extra-values string and, when run, passes them to store on the
 * dispatcher's main window. Any Throwable is reported through ErrorReporter instead of leaving
 * run.
 */
package com.selvelix.jdebugtool.ui;

final class AsyncStoreRunnable implements Runnable {

  final SwingCallbackDispatcher owner;



  private String name;

  private String value;

  private String type;

  private String extras;



  private AsyncStoreRunnable(final SwingCallbackDispatcher owner, final String name,

      final String value, final String type, final String extraValues) {

    super();

    this.owner = owner;

    this.name = name;

    this.value = value;

    this.type = type;

    extras = extraValues;

  }



  public final void run() {

    try {

      // The main window is fetched at run time through the dispatcher, not at construction.
      SwingCallbackDispatcher.getMainWindow(owner).store(name, value, type, extras);

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }

  /**
   * Passes every argument except tag to the private constructor.
   */
  AsyncStoreRunnable(final SwingCallbackDispatcher owner, final String name, final String value, final String type,
      final String extraValues, final CallbackDispatcherAccess tag) {
    this(owner, name, value, type, extraValues);
  }
}
