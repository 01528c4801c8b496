package com.selvelix.jdebugtool.ui;

final class DispatchTask implements Runnable {
  private String key;
  private String value;
  private String group;
  private String label;
  final LogPanel2 owner;

  DispatchTask(LogPanel2 owner0, String key0, String value0, String group0, String label0) {
    owner = owner0;
    key = key0;
    value = value0;
    group = group0;
    label = label0;
  }

  public final void run() {
    try {
      LogPanel2.getDispatcher(owner).dispatch(key, value, group, label);
    } catch( Throwable t ) {
      ErrorLog.report(t);
    }
  }
}
