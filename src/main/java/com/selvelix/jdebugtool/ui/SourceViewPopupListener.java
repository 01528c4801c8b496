package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class SourceViewPopupListener extends MouseAdapter {
  private void display(MouseEvent mouseEvent) {
    try {
      if (mouseEvent.isPopupTrigger()) {
        if (SourceViewPanel.getTabs(owner).getComponentCount() > 0) {
          popupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
        }
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  @Override
  public final void mousePressed(MouseEvent mouseEvent) {
    display(mouseEvent);
  }
  
  @Override
  public void mouseReleased(MouseEvent mouseEvent) {
    display(mouseEvent);
  }
  
  SourceViewPopupListener(SourceViewPanel sourceView, JPopupMenu menu) {
    super();
    this.owner = sourceView;
    this.popupMenu = menu;
  }
  
  private JPopupMenu popupMenu;
  
  final SourceViewPanel owner;
}
