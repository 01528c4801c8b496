package com.selvelix.jdebugtool.ui;

final class AsyncInvokeTask implements Runnable {
  private int index;
  private String name;
  private String path;
  private String[] args;
  private boolean enabled;
  private boolean visible;
  final SwingCallbackDispatcher owner;

  AsyncInvokeTask(SwingCallbackDispatcher owner0, int index0, String name0, boolean enabled0, boolean visible0, String path0, String[] args0) {
    owner = owner0;
    index = index0;
    name = name0;
    enabled = enabled0;
    visible = visible0;
    path = path0;
    args = args0;
  }

  public final void run() {
    try {
      SwingCallbackDispatcher.getFilterPanel(owner).handleCall(index, name, enabled, visible, path, args);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
