package com.selvelix.jdebugtool.ui;

final class SearchTask implements Runnable {

  final SwingCallbackDispatcher owner; 
  private String filter;

  private SearchTask(SwingCallbackDispatcher owner, String filter) {
    this.owner = owner;
    this.filter = filter;
  }

  public final void run() {
    try {
      SwingCallbackDispatcher.getTablePanel(owner).setFilter(filter);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the dispatcher; the tag only selects this overload.
   */
  SearchTask(SwingCallbackDispatcher owner, String filter, ControllerBuilder tag) {
    this(owner, filter);
  }
}
