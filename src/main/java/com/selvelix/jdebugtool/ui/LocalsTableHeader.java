package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class LocalsTableHeader
        extends JTableHeader {

    final LocalsPanel owner;

    LocalsTableHeader(LocalsPanel aOwner, TableColumnModel aModel) {
        super(aModel);
        owner = aOwner;
    }

    public final String getToolTipText(MouseEvent aEvent) {
        try {

            int column = columnAtPoint(aEvent.getPoint());
            return LocalsPanel.columnToolTip(owner, column);

        } catch (Throwable th) {
            ErrorReporter.report(th);
            return null;
        }
    }
}
