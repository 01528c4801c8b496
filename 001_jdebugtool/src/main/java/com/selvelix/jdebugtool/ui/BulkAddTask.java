package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.AddRequest;

final class BulkAddTask implements Runnable {

  final ItemDispatcher owner;

  private String name;
  private String[] expressions;

  BulkAddTask(ItemDispatcher owner, String name, String[] expressions) {
    this.owner = owner;
    this.name = name;
    this.expressions = expressions;
  }

  public final void run() {

    int count = ItemDispatcher.getManager(this.owner).addItems(this.name, this.expressions, null);
    if (count > 0) {
      AddRequest request = new AddRequest(this.name, null, count);
      ItemDispatcher.getManager(this.owner).dispatch(false, false, false, request, null, 2);
    }
  }
}
