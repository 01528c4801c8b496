package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener3 implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      ActionHandler.performAction(owner);
    } catch (Throwable t) {
      ErrorLog.log(t);
    }
  }
  
  ButtonActionListener3(ActionHandler actionHandler, ColumnSpecBase columnSpecBase) {
    this(actionHandler);
  }
  
  private ButtonActionListener3(ActionHandler actionHandler) {
    super();
    this.owner = actionHandler;
  }
  
   final ActionHandler owner;
}
