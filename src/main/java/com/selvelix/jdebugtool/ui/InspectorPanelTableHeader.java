package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class InspectorPanelTableHeader extends JTableHeader {
	final ObjectInspectorPanel panel;
	
	InspectorPanelTableHeader(ObjectInspectorPanel panel, TableColumnModel m) {
		super(m);
		this.panel= panel;
	}
	
	@Override
	public final String getToolTipText(MouseEvent e) {
		try {
			int index= columnAtPoint(e.getPoint());
			return ObjectInspectorPanel.getColumnTooltip(panel, index);
		}
		catch(Throwable t) {
			ErrorReporter.report(t);
		}
		return null;
	}
}
