package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.QueryRequest;

final class BulkAddTask implements Runnable {

  final QueryView owner;

  private String name;
  private String[] expressions;

  BulkAddTask(QueryView owner, String name, String[] expressions) {
    this.owner = owner;
    this.name = name;
    this.expressions = expressions;
  }

  public final void run() {

    int count = QueryView.getEngine(this.owner).addItems(this.name, this.expressions, null);
    if (count > 0) {
      QueryRequest request = new QueryRequest(this.name, null, count);
      QueryView.getEngine(this.owner).dispatch(false, false, false, request, null, 2);
    }
  }
}
