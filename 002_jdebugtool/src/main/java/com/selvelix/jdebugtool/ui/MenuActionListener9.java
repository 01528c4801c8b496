package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener9 implements ActionListener {

	final CellStyleSource owner;

	private MenuActionListener9(CellStyleSource cellStyleSource) {
		this.owner = cellStyleSource;
	}

	public void actionPerformed(ActionEvent event) {
		try {
			JMenuItem item = (JMenuItem)event.getSource();
			if (item == CellStyleSource.getOpenItem(owner)) {
				CellStyleSource.open(owner);
			} else if (item == CellStyleSource.getSaveItem(owner)) {
				CellStyleSource.save(owner);
			} else if (item == CellStyleSource.getShowItem(owner)) {
				CellStyleSource.setExpandedAll(owner, false);
			} else if (item == CellStyleSource.getHideItem(owner)) {
				CellStyleSource.setVisibleAll(owner, false);
			} else if (item == CellStyleSource.getExpandItem(owner)) {
				CellStyleSource.setExpandedAll(owner, true);
			} else if (item == CellStyleSource.getCollapseItem(owner)) {
				CellStyleSource.setVisibleAll(owner, true);
			} else if (item == CellStyleSource.getClearItem(owner)) {
				CellStyleSource.clear(owner);
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	MenuActionListener9(CellStyleSource cellStyleSource, CellStyleSourceAccess access) {
		this(cellStyleSource);
	}

}
