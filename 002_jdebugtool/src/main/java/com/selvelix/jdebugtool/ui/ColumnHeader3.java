package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ColumnHeader3 extends JTableHeader {
    final HeaderTipProvider owner;

    ColumnHeader3(HeaderTipProvider owner, TableColumnModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    public final String getToolTipText(MouseEvent event) {
        try {
            int columnIndex = this.columnAtPoint(event.getPoint());
            return HeaderTipProvider.getHeaderTip(owner, columnIndex);
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return null;
        }
    }
}
