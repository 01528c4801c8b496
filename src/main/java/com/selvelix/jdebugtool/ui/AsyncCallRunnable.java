/*
 * Carries one call's arguments from a SwingCallbackDispatcher to that dispatcher's methods model
 * so the call can run as a Runnable task; the constructor fills the fields once and run only reads
 * them.
 */
package com.selvelix.jdebugtool.ui;

final class AsyncCallRunnable implements Runnable {

  final SwingCallbackDispatcher owner;



  private int count;

  private String label;

  private boolean silent;

  private boolean verbose;

  private String source;

  private String[] values;



  private AsyncCallRunnable(final SwingCallbackDispatcher owner, final int count,

      final String label, final boolean silent, final boolean verbose,

      final String source,

      final String[] values) {

    super();



    this.owner = owner;



    this.count = count;

    this.label = label;

    this.silent = silent;

    this.verbose = verbose;

    this.source = source;

    this.values = values;

  }



  public final void run() {

    try {



      // The model is looked up through the dispatcher's static accessor on every run. Any
      // Throwable from the lookup or from handleCall goes to ErrorReporter, so nothing escapes run
      // to the thread executing it.
      SwingCallbackDispatcher.getMethodsModel(owner).handleCall(count, label,

          silent, verbose, source, values);



    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }

  /**
   * Passes every argument except tag to the private constructor.
   */
  AsyncCallRunnable(final SwingCallbackDispatcher owner, final int count, final String label, final boolean silent,
      final boolean verbose, final String source, final String[] values, final CallbackDispatcherAccess tag) {
    this(owner, count, label, silent, verbose, source, values);
  }
}
