package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class LineBreakpointDialogListener implements ActionListener {
    final LineBreakpointDialog owner;
	private static String commandText;
	static {
		char[] c="\u0033\u0021\u0038\r\u0069\u0021\u003c\u0034\u0002\u0076\"".toCharArray(); // "breakpoints"
int l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?81 :k%5==1?83 :k%5==2?93 :k%5==3?108 :2);
		commandText=new String(c).intern();
	}

	private LineBreakpointDialogListener(LineBreakpointDialog dialog) {
	owner = dialog;
    }

    public void actionPerformed(ActionEvent event) {
	try {
	    JButton button = (JButton) event.getSource();
	    if (button == LineBreakpointDialog.getOkButton(owner))
		LineBreakpointDialog.primaryAction(owner);
	    else if (button == LineBreakpointDialog.getCancelButton(owner))
		owner.close();
	    else if (button == LineBreakpointDialog.getHelpButton(owner))
		LineBreakpointDialog.getContext(owner).getController().execute(commandText);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    LineBreakpointDialogListener(LineBreakpointDialog dialog,
			   LineBreakpointDialogAccess access) {
	this(dialog);
    }
}
