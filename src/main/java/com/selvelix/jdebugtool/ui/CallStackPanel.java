package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The call stack of the current thread (CallStackTableModel: number, class, method, "file:line"), which the engine fills
// through the dispatcher. Choosing a frame makes it the current one; a header click sorts; the popup item pops the
// frames down to the one chosen; the button shows the frames as a location list in a window of their own.
final class CallStackPanel extends JPanel implements ListSelectionListener {
    private final DebugContext context;
    private final DebugSession session;
    private final SourceViewPanel navigator;
    private final CallStackTableModel model = new CallStackTableModel();
    private final JTable table;
    private final JMenuItem popFramesItem = new JMenuItem("Pop Frames");
    private int selectedIndex = -1;
    // true while the engine's frames are put in, so that their selection is not sent back
    private boolean filling;

    CallStackPanel(DebugContext context, DebugSession session, SourceViewPanel navigator) {
        super(new BorderLayout());
        this.context = context;
        this.session = session;
        this.navigator = navigator;
        model.setOwner(this);
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(this);
        table.setTableHeader(new ContextMenuTableHeader(this, table.getColumnModel()));
        table.getTableHeader().addMouseListener(new ContextMenuSortClickListener(this, null));
        table.getColumnModel().getColumn(3).setCellRenderer(new ContextMenuTextCellRenderer(this, null));
        JPopupMenu popup = new JPopupMenu();
        popFramesItem.addActionListener(new ContextMenuItemListener(this, null));
        popup.add(popFramesItem);
        table.addMouseListener(new PopupMouseListener(popup));
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton locationsButton = new JButton("Locations");
        locationsButton.addActionListener(new CallStackLocationsListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(locationsButton);
        add(buttons, BorderLayout.SOUTH);
    }

    // the user chose a row
    public final void valueChanged(ListSelectionEvent e) {
        try {
            if (!filling && !e.getValueIsAdjusting() && table.getSelectedRow() >= 0) {
                model.selectRow(table.getSelectedRow());
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // the target runs on: no frames
    final void update() {
        model.clearRows();
    }

    // the frame the engine shows
    final void update(int frame) {
        setSelectedIndex(model.indexOfRowId(frame));
        updateView(false, false);
    }

    final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    // shows the selected row; chosen by the user, its frame becomes the current one
    final void updateView(boolean all, boolean byUser) {
        if (byUser) {
            report(session.selectFrame(model.getRowId(selectedIndex)));
            return;
        }
        filling = true;
        try {
            if (selectedIndex >= 0 && selectedIndex < model.getRowCount()) {
                table.setRowSelectionInterval(selectedIndex, selectedIndex);
            }
        } finally {
            filling = false;
        }
    }

    private void report(String refused) {
        if (refused != null) {
            JOptionPane.showMessageDialog(this, refused, "Call Stack", JOptionPane.ERROR_MESSAGE);
        }
    }

    // pops the frames down to the one chosen: its call is made again
    final void onItemSelected() {
        report(session.popFrames(model.getRowId(table.getSelectedRow())));
    }

    final void execute() {
        JFrame frame = new JFrame("Locations");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(new RecordPanel(context, navigator, model.createLogModel(), "locations"));
        frame.setSize(600, 250);
        frame.setLocationRelativeTo(context);
        frame.setVisible(true);
    }

    static JTable getTable(CallStackPanel panel) {
        return panel.table;
    }

    static CallStackTableModel getModel(CallStackPanel panel) {
        return panel.model;
    }

    static JMenuItem getPopFramesItem(CallStackPanel panel) {
        return panel.popFramesItem;
    }

    static String getColumnTooltip(CallStackPanel panel, int column) {
        return panel.model.getColumnName(panel.table.convertColumnIndexToModel(column));
    }
}
