/*
 * Shows a popup menu at the event's coordinates on its source component when a mouse press or
 * release is the popup trigger. It does this only while the owning TabbedWindow's tab pane holds
 * components. Both handlers share one check because platforms differ in which event carries the
 * trigger. Any Throwable goes to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseAdapter extends MouseAdapter {
  
  PopupMouseAdapter(final TabbedWindow inspectorWindow, final JPopupMenu popup) {
    super();
    this.popup = popup;
    this.owner = inspectorWindow;
  }
  
  public final void mousePressed(final MouseEvent event) {
    showPopupIfTrigger(event);
  }
  
  public void mouseReleased(final MouseEvent event) {
    showPopupIfTrigger(event);
  }
  
  private void showPopupIfTrigger(final MouseEvent event) {
    try {
      if (event.isPopupTrigger()) {
        final int componentCount = TabbedWindow.getTabPane(owner).getComponentCount();
        // When the tab pane is empty, no popup is shown.
        if (componentCount > 0) {
          popup.show(event.getComponent(), event.getX(), event.getY());
        }
      }
    } catch (final Throwable e) {
      ErrorReporter.report(e);
    }
  }
  
  private JPopupMenu popup;
  final TabbedWindow owner;
}
