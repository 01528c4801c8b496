/*
 * Gives each table header column its own tooltip: the column under the mouse is found and
 * ObjectInspectorPanel supplies its text.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class TableHeaderWithTooltip extends JTableHeader {
    final ObjectInspectorPanel owner;

    TableHeaderWithTooltip(ObjectInspectorPanel panel, TableColumnModel columnModel) {
        super(columnModel);
        this.owner = panel;
    }

    @Override
    public final String getToolTipText(MouseEvent evt) {
        try {
            // columnAtPoint gives -1 off any column, passed on unchanged; on error null means no
            // tooltip.
            return ObjectInspectorPanel.getColumnTooltip(owner,columnAtPoint(evt.getPoint()));
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
            return null;
        }
    }
}
