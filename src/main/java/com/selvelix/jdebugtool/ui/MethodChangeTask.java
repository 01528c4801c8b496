package com.selvelix.jdebugtool.ui;

final class MethodChangeTask implements Runnable {
  private int id;
  private String name;
  private String returnType;
  private String[] parameters;
  private boolean enabled;
  private boolean visible;
  final SwingCallbackDispatcher owner;

  MethodChangeTask(SwingCallbackDispatcher owner0, int id0, String name0, boolean enabled0, boolean visible0, String returnType0, String[] parameters0) {
    owner = owner0;
    id = id0;
    name = name0;
    enabled = enabled0;
    visible = visible0;
    returnType = returnType0;
    parameters = parameters0;
  }

  public final void run() {
    try {
      SwingCallbackDispatcher.getMethodsModel(owner).handleCall(id, name, enabled, visible, returnType, parameters);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
