package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class DataTablePanelMenuListener implements ActionListener {

	// Called by the owner; the second argument only selects this constructor.
	DataTablePanelMenuListener(final DataTablePanel panel, final WatchListAccess access) {

		this(panel);
	}

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private DataTablePanelMenuListener(final DataTablePanel panel) {

		super();

		this.owner = panel;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void actionPerformed(final ActionEvent event) {

		try {
			final JMenuItem source = (JMenuItem) event.getSource();
			if (source == DataTablePanel.getInspectItem(this.owner)) {
				DataTablePanel.inspectSelectedWatch(this.owner);
			} else if (source == DataTablePanel.getAddWatchItem(this.owner)) {
				DataTablePanel.addTypedWatch(this.owner);
			} else if (source == DataTablePanel.getRemoveWatchItem(this.owner)) {
				DataTablePanel.removeSelectedWatch(this.owner);
			} else if (source == DataTablePanel.getHelpItem(this.owner)) {
				DataTablePanel.getHelpOwner(this.owner).getController().execute(commandName);
			} else if (source == DataTablePanel.getRemoveAllItem(this.owner)) {
				DataTablePanel.removeAllWatches(this.owner);
			} else if (source == DataTablePanel.getRefreshItem(this.owner)) {
				DataTablePanel.refresh(this.owner);
			} else if (source == DataTablePanel.getWholeValueItem(this.owner)) {
				DataTablePanel.showWholeValue(this.owner);
			} else if (source == DataTablePanel.getAllHexItem(this.owner)) {
				DataTablePanel.setAllDecimal(this.owner, false);
			} else if (source == DataTablePanel.getAllDecimalItem(this.owner)) {
				DataTablePanel.setAllDecimal(this.owner, true);
			} else if (source == DataTablePanel.getCopyListItem(this.owner)) {
				DataTablePanel.copyWatchList(this.owner);
			} else if (source == DataTablePanel.getOriginalOrderItem(this.owner)) {
				DataTablePanel.restoreOriginalOrder(this.owner);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}

	}

	final DataTablePanel owner;

	private static String commandName;

	static {
		// Decodes the masked help topic.
		final char[] chars = "\u0012\u006a\u000c\u007c\u0072\u0000\u0078".toCharArray(); // "watches"
		for (int i = 0; i < chars.length; ++i) {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 101;
					break;
				case 1:
					mask = 11;
					break;
				case 2:
					mask = 120;
					break;
				case 3:
					mask = 31;
					break;
				default:
					mask = 26;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		commandName = new String(chars).intern();
	}

}
