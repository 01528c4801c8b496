package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener implements ActionListener {
	
	final DebugTarget owner;
	
	private MenuActionListener(final DebugTarget owner) {
		super ();
		this.owner = owner;
	}
	
	MenuActionListener(final DebugTarget owner, final DebugTargetAccess access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JMenuItem source = (JMenuItem) event.getSource();
			if (source == DebugTarget.firstMenuItem(owner)) {
				DebugTarget.firstAction(owner);
			} else if (source == DebugTarget.secondMenuItem(owner)) {
				DebugTarget.secondAction(owner);
			} else if (source == DebugTarget.thirdMenuItem(owner)) {
				DebugTarget.thirdAction(owner);
			} else if (source == DebugTarget.fourthMenuItem(owner)) {
				DebugTarget.fourthTarget(owner).getCommandHandler().handle(per);
			} else if (source == DebugTarget.fifthMenuItem(owner)) {
				DebugTarget.fifthAction(owner);
			}
		} catch (final Throwable e) {
			ErrorLog.log(e);
		}
	}
	private static String per = "";
	static {
		char[] chars = per.toCharArray();
		for (int i = 0, count = chars.length; i < count; i++) {
			switch (i % 5) {
			case 0:
				chars[i] = (char) (chars[i] ^ 104);
				break;
			case 1:
				chars[i] = (char) (chars[i] ^ 115);
				break;
			case 2:
				chars[i] = (char) (chars[i] ^ 35);
				break;
			case 3:
				chars[i] = (char) (chars[i] ^ 63);
				break;
			default:
				chars[i] = (char) (chars[i] ^ 31);
				break;
			}
		}
		per = new String(chars).intern();
	}
}
