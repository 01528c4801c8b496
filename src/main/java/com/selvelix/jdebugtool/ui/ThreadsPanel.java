package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The threads panel: the target's threads (id, name, status, group, method entry and exit tracing); the thread
// the user selects becomes the engine's current thread.
final class ThreadsPanel extends JPanel implements ListSelectionListener, ActionListener {
    private DebugSession session;
    private ThreadTableModel model;
    private JTable table;
    private JButton applyButton;
    private boolean selectionGuard = true;
    private boolean idColumnShown = true;
    private boolean nameColumnShown = true;
    private boolean valueColumnShown = true;
    private boolean detailColumnShown = true;
    private boolean actionColumnShown = true;
    private boolean extraColumnShown = true;

    ThreadsPanel(DebugSession session, ThreadTableModel model) {
        super(new BorderLayout());
        this.session = session;
        this.model = model;
        model.setController(session);
        model.setSelectionSink(this);
        table = new DetailTable(model, new ThreadsColumnModel(this), model);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(this);
        table.getTableHeader().addMouseListener(new TableClickHandler(this));
        add("Center", new JScrollPane(table));
        applyButton = new JButton("Select");
        applyButton.setToolTipText("Make the selected thread the current one");
        applyButton.setEnabled(false);
        applyButton.addActionListener(this);
        JPanel buttons = new JPanel();
        buttons.add(applyButton);
        add("South", buttons);
    }

    // the user selected a row (not while the panel selects it itself)
    public final void valueChanged(ListSelectionEvent e) {
        try {
            if (selectionGuard && !e.getValueIsAdjusting()) {
                applySelection();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // the apply button
    public final void actionPerformed(ActionEvent e) {
        try {
            applySelection();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // makes the selected thread the engine's current one
    private void applySelection() {
        int row = table.getSelectedRow();
        applyButton.setEnabled(row >= 0);
        if (row < 0) {
            return;
        }
        String error = session.selectThread(model.getIdAt(row));
        if (error != null) {
            JOptionPane.showMessageDialog(this, error, "Threads", JOptionPane.WARNING_MESSAGE);
        }
    }

    final JTable getTable() {
        return table;
    }

    final ThreadTableModel getModel() {
        return model;
    }

    final JButton getApplyButton() {
        return applyButton;
    }

    // false while the panel selects a row itself: the selection is not sent to the engine
    final void setSelectionGuard(boolean guard) {
        selectionGuard = guard;
    }

    // the engine's current thread (its row, or -1)
    final void setSelectedRow(int row) {
        selectionGuard = false;
        if (row < 0) {
            table.clearSelection();
        } else {
            table.setRowSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
        selectionGuard = true;
    }

    // whether a thread can be chosen now (the target is suspended)
    final void setSelectionFlag(boolean flag) {
        applyButton.setEnabled(flag && table.getSelectedRow() >= 0);
    }

    static ThreadTableModel statusModel(ThreadsPanel panel) {
        return panel.model;
    }

    static DebugSession getSession(ThreadsPanel panel) {
        return panel.session;
    }

    static boolean isIdColumnShown(ThreadsPanel panel) {
        return panel.idColumnShown;
    }

    static void setIdColumnShown(ThreadsPanel panel, boolean shown) {
        panel.idColumnShown = shown;
    }

    static boolean isNameColumnShown(ThreadsPanel panel) {
        return panel.nameColumnShown;
    }

    static void setNameColumnShown(ThreadsPanel panel, boolean shown) {
        panel.nameColumnShown = shown;
    }

    static boolean isValueColumnShown(ThreadsPanel panel) {
        return panel.valueColumnShown;
    }

    static void setValueColumnShown(ThreadsPanel panel, boolean shown) {
        panel.valueColumnShown = shown;
    }

    static boolean isDetailColumnShown(ThreadsPanel panel) {
        return panel.detailColumnShown;
    }

    static void setDetailColumnShown(ThreadsPanel panel, boolean shown) {
        panel.detailColumnShown = shown;
    }

    static boolean isActionColumnShown(ThreadsPanel panel) {
        return panel.actionColumnShown;
    }

    static void setActionColumnShown(ThreadsPanel panel, boolean shown) {
        panel.actionColumnShown = shown;
    }

    static boolean isExtraColumnShown(ThreadsPanel panel) {
        return panel.extraColumnShown;
    }

    static void setExtraColumnShown(ThreadsPanel panel, boolean shown) {
        panel.extraColumnShown = shown;
    }
}
