package com.selvelix.jdebugtool.ui;

final class IndexRunnable implements Runnable {
  private IndexRunnable(LogPanel2 logPanel2, int index) {
    super();
    this.owner = logPanel2;
    this.index = index;
  }
  
  @Override
  public final void run() {
    try {
      LogPanel2.getTable(owner).selectIndex(index);
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }
  
  IndexRunnable(LogPanel2 logPanel2, int index, ConstructorTokenC token) {
    this(logPanel2, index);
  }
  
   final LogPanel2 owner;
  
  private int index;
}
