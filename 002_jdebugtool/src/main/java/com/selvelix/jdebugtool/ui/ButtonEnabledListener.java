package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonEnabledListener implements ActionListener {
   final HeaderTipProvider owner;

   private ButtonEnabledListener(HeaderTipProvider thisPanel) {
      this.owner = thisPanel;
   }

   public final void actionPerformed(ActionEvent actionevent) {
      try {
	 if (HeaderTipProvider.getInspectButton(this.owner).isEnabled())
	    HeaderTipProvider.performAction(this.owner);
      } catch (Throwable throwable) {
	 ErrorReporter.report(throwable);
      }
   }

   ButtonEnabledListener(HeaderTipProvider thisPanel,
			 ListAccessTag listaccesstag) {
      this(thisPanel);
   }
}
