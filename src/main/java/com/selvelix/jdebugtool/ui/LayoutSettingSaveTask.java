package com.selvelix.jdebugtool.ui;

final class LayoutSettingSaveTask implements Runnable {
  private String key;
  private String value;
  private String group;
  private String label;
  final SwingCallbackDispatcher owner;

  LayoutSettingSaveTask(SwingCallbackDispatcher owner0, String key0, String value0, String group0, String label0) {
    owner = owner0;
    key = key0;
    value = value0;
    group = group0;
    label = label0;
  }

  public final void run() {
    try {
      SwingCallbackDispatcher.getMainWindow(owner).store(key, value, group, label);
    } catch( Throwable t ) {
      ErrorReporter.report(t);
    }
  }
}
