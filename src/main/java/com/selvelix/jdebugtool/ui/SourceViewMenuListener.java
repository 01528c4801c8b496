package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SourceViewMenuListener implements ActionListener {
	
	final SourceViewPanel owner;
	
	private SourceViewMenuListener(final SourceViewPanel owner) {
		super ();
		this.owner = owner;
	}
	
	SourceViewMenuListener(final SourceViewPanel owner, final SourceViewAccess access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JMenuItem source = (JMenuItem) event.getSource();
			if (source == SourceViewPanel.getCloseItem(owner)) {
				SourceViewPanel.closeCurrentTab(owner);
			} else if (source == SourceViewPanel.getCloseOthersItem(owner)) {
				SourceViewPanel.closeOtherTabs(owner);
			} else if (source == SourceViewPanel.getCloseAllItem(owner)) {
				SourceViewPanel.closeAllTabs(owner);
			} else if (source == SourceViewPanel.getHelpItem(owner)) {
				SourceViewPanel.getContext(owner).getController().execute(per);
			} else if (source == SourceViewPanel.getRemoveBreakpointsItem(owner)) {
				SourceViewPanel.removeFileBreakpoints(owner);
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
	private static String per = "\u001b\u001c\u0056\u004d\u007c\r"; // "source"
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
