/*
 * Triggers a refresh of the owning ArrayPagePanel's controller whenever a click reaches this mouse
 * listener.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderClickListener extends MouseAdapter {
  final ArrayPagePanel owner;

  HeaderClickListener(ArrayPagePanel owner0) {
    owner = owner0;
  }

  public final void mouseClicked(MouseEvent event) {
    ArrayPagePanel.getController(owner).refresh();
  }
}
