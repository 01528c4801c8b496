package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The call stack of the current thread: selecting a frame shows its source, its locals and this.
final class RowTablePanel extends JPanel {
    private final DebugSession session;
    private final DefaultTableModel model = new DefaultTableModel(0, 3) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table;
    // true while the engine's frames are put in, so that their selection is not sent back
    private boolean filling;

    RowTablePanel(DebugSession session) {
        super(new BorderLayout());
        this.session = session;
        table = new JTable(model, new ColumnLayoutModel(new ColumnOwner()));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this, null));
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    // the frames of the current thread, the top one first: method and location ("File.java:line", "Native Method"),
    // and the one selected
    final void setFrames(String[] methods, String[] locations, int selected) {
        filling = true;
        try {
            model.setRowCount(0);
            for (int i = 0; i < methods.length; i++) {
                model.addRow(new Object[] {new Integer(i), methods[i], locations[i]});
            }
            if (selected >= 0 && selected < methods.length) {
                table.setRowSelectionInterval(selected, selected);
            }
        } finally {
            filling = false;
        }
    }

    static JTable getTable(RowTablePanel panel) {
        return panel.table;
    }

    static void onRowSelected(RowTablePanel panel, int row) {
        if (panel.filling || row < 0) {
            return;
        }
        String refused = panel.session.selectFrame(row);
        if (refused != null) {
            JOptionPane.showMessageDialog(panel, refused, "Call Stack", JOptionPane.ERROR_MESSAGE);
        }
    }
}
