package com.selvelix.jdebugtool.ui;

final class RemoveBreakpointRowsTask implements Runnable {

  final SwingCallbackDispatcher owner; 
  private String textId;

  private RemoveBreakpointRowsTask(SwingCallbackDispatcher owner, String textId) {
    this.owner = owner;
    this.textId = textId;
  }

  public final void run() {
    try {
      SwingCallbackDispatcher.getTablePanel(owner).removeRowsOf(textId);
    } catch (Throwable thw) {
      ErrorReporter.report(thw);
    }
  }
  
  /**
   * Constructor used by the dispatcher; the tag only selects this overload.
   */
  RemoveBreakpointRowsTask(SwingCallbackDispatcher owner, String textId, CallbackDispatcherAccess tag) {
    this(owner, textId);
  }
}
