package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <code>TableCellRenderer</code> implementation that colors the text of
 * unselected cells by the status of their row.
 */
final class StatusCellRenderer extends DefaultTableCellRenderer {

    private static String[] strings = {
        "system.main".intern(),
        "system.main.".intern(),
        "system".intern(),
        "system.".intern()};

    /**
     * The owning panel.
     */
    final ThreadsPanel owner;

    /**
     * Constructs a <code>StatusCellRenderer</code> instance.
     *
     * @param aOwner the owning panel.
     */
    private StatusCellRenderer(ThreadsPanel aOwner) {
        super();
        owner = aOwner;
    }

    /**
     * Returns the label used to render the given cell.
     *
     * @param aRow  the row position
     * @param aColumn the column position
     *
     * @return the component used to render the cell
     */
    public Component getTableCellRendererComponent(JTable aTable,
                                                   Object aValue,
                                                   boolean aSelected,
                                                   boolean aHasFocus,
                                                   int aRow,
                                                   int aColumn) {

        JLabel label = (JLabel) super
            .getTableCellRendererComponent(aTable, aValue, aSelected, aHasFocus,
                                           aRow, aColumn);
        try {
            Color color = null;

            if (aValue == null) {
                label.setText("");
                return label;
            }

            if (!aSelected) {
                String group = ThreadsPanel.statusModel(owner).getOwnerAt(aRow);

                if (group.equals(strings[0]) || group.startsWith(strings[1])) {
                    color = ColorPalette.blue;

                } else {

                    if (group.equals(strings[2]) || group.startsWith(strings[3])) {
                        color = ColorPalette.green;

                    } else {
                        color = ColorPalette.black;
                    }
                }

                label.setForeground(color);
            }

            label.setText((String) aValue);

        } catch (Throwable th) {
            ErrorReporter.report(th);
        }

        return label;
    }

    StatusCellRenderer(ThreadsPanel aOwner, ThreadsPanelAccess aAccess) {
        this(aOwner);
    }
}
