package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickTargetClickListener extends MouseAdapter {

  ClickTargetClickListener(ClickTarget target) {
    owner = target;
  }

  final ClickTarget owner;

  public final void mouseClicked(MouseEvent event) {
    ClickTarget.handleClick(owner);
  }
}
