package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.QueryRequest;
import com.selvelix.jdebugtool.jdi.WatchpointSpec;

// The breakpoint list: each breakpoint and watchpoint with its state as the engine reports it.
final class TablePanel extends JPanel {
    private final DefaultTableModel model = new DefaultTableModel(new Object[] {"Breakpoint", "State", "Enabled"}, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    // per row: the engine's id and the text id (source file) it belongs to; -1 for a watchpoint
    private final List ids = new ArrayList();
    private final List textIds = new ArrayList();

    private final DebugSession session;

    TablePanel(DebugSession session) {
        super(new BorderLayout());
        this.session = session;
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        String[] names = {"Enable", "Disable", "Remove"};
        for (int i = 0; i < names.length; i++) {
            JButton button = new JButton(names[i]);
            button.setActionCommand(names[i]);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        changeSelected(e.getActionCommand());
                    } catch (Throwable t) {
                        ErrorReporter.report(t);
                    }
                }
            });
            buttons.add(button);
        }
        add(buttons, BorderLayout.SOUTH);
    }

    // the selected breakpoint enabled, disabled or removed; its row follows as the engine reports it
    private void changeSelected(String command) {
        int row = table.getSelectedRow();
        int id = row < 0 ? -1 : ((Integer) ids.get(row)).intValue();
        if (id < 0) {
            return;
        }
        if (command.equals("Remove")) {
            session.removeBreakpoint(id);
        } else {
            session.setEnabled(id, command.equals("Enable"));
        }
    }

    final void add(int id, String textId, String description, String state, boolean enabled, QueryRequest where,
            String className, String method, String[] arguments, int line) {
        ids.add(new Integer(id));
        textIds.add(textId);
        model.addRow(new Object[] {description, state, Boolean.valueOf(enabled)});
    }

    final void add(WatchpointSpec spec) {
        ids.add(new Integer(-1));
        textIds.add(null);
        model.addRow(new Object[] {spec.getClassName() + "." + spec.getFieldName(), "watch", Boolean.TRUE});
    }

    final void setState(int id, String state, QueryRequest where) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            model.setValueAt(state, row, 1);
        }
    }

    // a breakpoint enabled or disabled
    final void apply(int id, boolean enabled) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            model.setValueAt(Boolean.valueOf(enabled), row, 2);
        }
    }

    // the breakpoints of a text (null: all) enabled or disabled
    final void update(boolean enabled, String textId) {
        for (int row = 0; row < ids.size(); row++) {
            if (textId == null || textId.equals(textIds.get(row))) {
                model.setValueAt(Boolean.valueOf(enabled), row, 2);
            }
        }
    }

    // the breakpoints of a text (null: all) removed
    final void setFilter(String textId) {
        for (int row = ids.size() - 1; row >= 0; row--) {
            if (textId == null || textId.equals(textIds.get(row))) {
                removeRow(row);
            }
        }
    }

    // a breakpoint removed
    final void showIndex(int id) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            removeRow(row);
        }
    }

    // a breakpoint whose class was unloaded: waiting again
    final void setIndex(int id) {
        setState(id, "pending", null);
    }

    final void selectRow(int row) {
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    private void removeRow(int row) {
        ids.remove(row);
        textIds.remove(row);
        model.removeRow(row);
    }
}
