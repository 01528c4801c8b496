package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ThisPanelTableHeader extends JTableHeader {
    final ThisFieldsPanel owner;

    ThisPanelTableHeader(ThisFieldsPanel owner, TableColumnModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    public final String getToolTipText(MouseEvent event) {
        try {
            int columnIndex = this.columnAtPoint(event.getPoint());
            return ThisFieldsPanel.getHeaderTip(owner, columnIndex);
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return null;
        }
    }
}
