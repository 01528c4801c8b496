/*
 * Carries one snapshot of a variable listing (names, types, values and sizes, plus a value
 * provider and a sort-direction flag) and, when run, hands all of it to the locals model that
 * SwingCallbackDispatcher.getLocalsModel returns for the owner, in a single loadSnapshot call.
 */
package com.selvelix.jdebugtool.ui;

final class QueryTask implements Runnable {

  final SwingCallbackDispatcher owner;
  private boolean ascending;
  private String name; 
  private String description;
  private String[] names;
  private String[] values;
  private String[] types;
  private long[] sizes;
  private com.selvelix.jdebugtool.jdi.ValueProvider request;

  /**
   * Parameters come in the order names, types, values, which differs from the field declaration
   * order, so callers must pass types before values.
   */
  private QueryTask(SwingCallbackDispatcher owner, com.selvelix.jdebugtool.jdi.ValueProvider request,
    boolean ascending, String name, String description,
    String[] names, String[] types, String[] values, long[] sizes) {
    this.owner = owner;
    this.request = request;
    this.ascending = ascending;
    this.name = name;
    this.description = description;
    this.names = names;
    this.types = types;
    this.values = values;
    this.sizes = sizes;
  }

  public final void run() {
    try {
      // The arrays are passed on as received.
      SwingCallbackDispatcher.getLocalsModel(owner).loadSnapshot(request, ascending, name, description,
        names, types, values, sizes);
    } catch (Throwable thw) {
      // Any failure is reported here, so nothing is thrown out of run.
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the dispatcher; the tag only selects this overload.
   */
  QueryTask(SwingCallbackDispatcher owner, com.selvelix.jdebugtool.jdi.ValueProvider request,
      boolean ascending, String name, String description,
      String[] names, String[] types, String[] values, long[] sizes,
      CallbackDispatcherAccess tag) {
    // The tag is dropped.
    this(owner, request, ascending, name, description, names, types, values, sizes);
  }
}
