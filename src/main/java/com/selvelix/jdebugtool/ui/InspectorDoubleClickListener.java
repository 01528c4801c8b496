package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InspectorDoubleClickListener extends MouseAdapter {
   final ObjectInspectorPanel owner;

   private InspectorDoubleClickListener(ObjectInspectorPanel owner) {
      this.owner = owner;
   }

   public final void mouseClicked(MouseEvent event) {
      try {
         if(event.getClickCount() == 2) {
            ObjectInspectorPanel.onDoubleClick(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   InspectorDoubleClickListener(ObjectInspectorPanel owner, InspectorListenerAccess unused) {
      this(owner);
   }
}
