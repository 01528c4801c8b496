/*
 * Table header whose tooltip is the name RecordPanel.columnNameAt gives for the column under the
 * mouse.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class TooltipTableHeader extends JTableHeader {

	final RecordPanel owner;

	TooltipTableHeader(RecordPanel owner, TableColumnModel columnModel) {
		super(columnModel);
		this.owner = owner;
	}

	public final String getToolTipText(MouseEvent event) {
		try {
			int columnIndex = columnAtPoint(event.getPoint());
			return RecordPanel.columnNameAt(owner, columnIndex);
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return null;
	}

}
