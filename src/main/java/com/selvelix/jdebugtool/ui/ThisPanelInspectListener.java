package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThisPanelInspectListener implements ActionListener {
   final ThisFieldsPanel owner;

   private ThisPanelInspectListener(ThisFieldsPanel thisPanel) {
      this.owner = thisPanel;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
	 if (ThisFieldsPanel.getInspectButton(this.owner).isEnabled())
	    ThisFieldsPanel.performAction(this.owner);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   ThisPanelInspectListener(ThisFieldsPanel thisPanel,
			 ThisFieldsPanelAccess tag) {
      this(thisPanel);
   }
}
