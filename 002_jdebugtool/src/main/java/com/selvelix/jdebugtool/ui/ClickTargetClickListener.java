package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickTargetClickListener extends MouseAdapter {

  ClickTargetClickListener(ClickTarget _owner) {
    owner = _owner;
  }

  final ClickTarget owner;

  public final void mouseClicked(MouseEvent arg0) {
    ClickTarget.handleClick(owner);
  }
}
