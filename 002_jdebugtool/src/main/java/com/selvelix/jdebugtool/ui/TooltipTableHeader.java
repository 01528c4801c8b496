package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class TooltipTableHeader extends JTableHeader {

	final RecordPanel owner;

	TooltipTableHeader(RecordPanel owner, TableColumnModel cm) {
		super(cm);
		this.owner = owner;
	}

	public final String getToolTipText(MouseEvent event) {
		try {
			java.awt.Point point = event.getPoint();
			int columnIndex = columnAtPoint(point);
			return RecordPanel.columnNameAt(owner, columnIndex);
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return null;
	}

}
