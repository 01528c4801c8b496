package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VariablesPanelCommandListener implements ActionListener {
	final LocalsPanel panel;
	private static String command;

	// The command literal is stored XOR-encoded and decoded once on class load.
	static {
		char[] chars= "\u007b\u0009\u0039\u000b\u002a\u0064".toCharArray(); // "locals"
		for(int i= 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key= 23;
					break;
				case 1:
					key= 102;
					break;
				case 2:
					key= 90;
					break;
				case 3:
					key= 106;
					break;
				default:
					key= 70;
					break;
			}
			chars[i]= (char)(chars[i] ^ key);
		}
		command= new String(chars).intern();
	}

	VariablesPanelCommandListener(LocalsPanel panel) {
		this.panel= panel;
	}
	
	public final void actionPerformed(ActionEvent e) {		
		try {
			LocalsPanel.getContext(panel).getController().execute(command);
		}
		catch(Throwable t) {
			ErrorReporter.report(t);
		}
	}
}
