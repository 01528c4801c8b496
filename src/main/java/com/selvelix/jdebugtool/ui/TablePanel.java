package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;


import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.SourceLocation;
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
    // per row: the line (the gutter's mark follows the row) and the location where the breakpoint is set
    private final List lines = new ArrayList();
    private final List wheres = new ArrayList();
    private final List methods = new ArrayList();
    // per row: the class of the breakpoint, in whose file the gutter marks it
    private final List classNames = new ArrayList();
    // per row: the field watchpoint it shows, or null
    private final List watches = new ArrayList();
    private SwingCallbackDispatcher dispatcher;

    private final DebugSession session;
    private DebugContext context;
    private SourceViewPanel source;

    private JMenuItem openItem;
    private JMenuItem saveItem;
    private JMenuItem disableAllItem;
    private JMenuItem disableItem;
    private JMenuItem enableAllItem;
    private JMenuItem enableItem;
    private JMenuItem clearItem;
    private JMenuItem copyItem;
    private JMenuItem deleteItem;
    private JMenuItem originalOrderItem;
    private JMenuItem helpItem;

    // the list with its popup: go to source, enable and disable the selected or all, remove, sort, copy, save
    TablePanel(DebugContext context, DebugSession session, SourceViewPanel source) {
        this(session);
        this.context = context;
        this.source = source;
        table.getColumnModel().getColumn(1).setCellRenderer(new BreakpointStateRenderer(this));
        table.getSelectionModel().addListSelectionListener(new BreakpointListSelectionListener(this, null));
        table.getTableHeader().addMouseListener(new SortColumnMouseListener(this, null));
        table.registerKeyboardAction(new ForwardActionListener(this, null), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_FOCUSED);
        BreakpointListMenuListener listListener = new BreakpointListMenuListener(this, null);
        BreakpointRowMenuListener rowListener = new BreakpointRowMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu();
        openItem = Util.addItem(menu, "Go to Source", listListener);
        copyItem = Util.addItem(menu, "Copy", rowListener);
        menu.addSeparator();
        enableItem = Util.addItem(menu, "Enable", listListener);
        disableItem = Util.addItem(menu, "Disable", listListener);
        deleteItem = Util.addItem(menu, "Remove", rowListener);
        menu.addSeparator();
        enableAllItem = Util.addItem(menu, "Enable All", listListener);
        disableAllItem = Util.addItem(menu, "Disable All", listListener);
        clearItem = Util.addItem(menu, "Remove All", listListener);
        menu.addSeparator();
        originalOrderItem = Util.addItem(menu, "Original Order", rowListener);
        originalOrderItem.setEnabled(false);
        saveItem = Util.addItem(menu, "Save...", listListener);
        helpItem = Util.addItem(menu, "Help", rowListener);
        table.setComponentPopupMenu(menu);
        apply();
    }

    TablePanel(DebugSession session) {
        super(new BorderLayout());
        this.session = session;
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    final void add(int id, String textId, String description, String state, boolean enabled, SourceLocation where,
            String className, String method, String[] arguments, int line) {
        ids.add(new Integer(id));
        textIds.add(textId);
        lines.add(new Integer(line));
        wheres.add(where);
        methods.add(arguments == null ? null : new Object[] {className, arguments});
        watches.add(null);
        classNames.add(className);
        model.addRow(new Object[] {description, state, Boolean.valueOf(enabled)});
        showMark(ids.size() - 1, Boolean.valueOf(enabled));
    }

    final void add(WatchpointSpec spec) {
        ids.add(new Integer(-1));
        textIds.add(null);
        lines.add(new Integer(-1));
        wheres.add(null);
        methods.add(null);
        watches.add(spec);
        classNames.add(spec.getClassName());
        model.addRow(new Object[] {spec.getClassName() + "." + spec.getFieldName(),
                spec.isModification() ? "watch written" : "watch read", Boolean.TRUE});
    }

    final void setState(int id, String state, SourceLocation where) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            model.setValueAt(state, row, 1);
            if (where != null) {
                wheres.set(row, where);
            }
        }
    }

    // a breakpoint enabled or disabled
    final void apply(int id, boolean enabled) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            model.setValueAt(Boolean.valueOf(enabled), row, 2);
            showMark(row, Boolean.valueOf(enabled));
        }
    }

    // the breakpoints of a text (null: all) enabled or disabled
    final void setEnabledOf(boolean enabled, String textId) {
        for (int row = 0; row < ids.size(); row++) {
            if (textId == null || textId.equals(textIds.get(row))) {
                model.setValueAt(Boolean.valueOf(enabled), row, 2);
                showMark(row, Boolean.valueOf(enabled));
            }
        }
    }

    // the breakpoints of a text (null: all) removed
    final void removeRowsOf(String textId) {
        for (int row = ids.size() - 1; row >= 0; row--) {
            if (textId == null || textId.equals(textIds.get(row))) {
                removeRow(row);
            }
        }
    }

    // a breakpoint removed
    final void removeBreakpointRow(int id) {
        int row = ids.indexOf(new Integer(id));
        if (row >= 0) {
            removeRow(row);
        }
    }

    // a breakpoint whose class was unloaded: waiting again
    final void setPending(int id) {
        setState(id, "pending", null);
    }

    final void selectRow(int row) {
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    private void removeRow(int row) {
        showMark(row, null);
        ids.remove(row);
        textIds.remove(row);
        lines.remove(row);
        wheres.remove(row);
        methods.remove(row);
        watches.remove(row);
        classNames.remove(row);
        model.removeRow(row);
    }

    // the source view's gutter mark of a line breakpoint's row follows it: enabled, disabled or (null) gone
    private void showMark(int row, Boolean enabled) {
        if (source != null && ((Integer) lines.get(row)).intValue() > 0) {
            source.showMark((String) textIds.get(row), (String) classNames.get(row), ((Integer) lines.get(row)).intValue(),
                    enabled);
        }
    }

    // the items that work on the selected breakpoints follow the selection
    final void apply() {
        boolean selected = table.getSelectedRow() >= 0;
        openItem.setEnabled(selected);
        copyItem.setEnabled(selected);
        enableItem.setEnabled(selected);
        disableItem.setEnabled(selected);
        deleteItem.setEnabled(selected);
    }

    // sorts the rows by a column, descending when not ascending; answers where the given row went
    final int sortRows(boolean ascending, int selected, final int column) {
        Integer[] order = new Integer[model.getRowCount()];
        for (int i = 0; i < order.length; i++) {
            order[i] = new Integer(i);
        }
        final int sign = ascending ? 1 : -1;
        Arrays.sort(order, new Comparator() {
            public int compare(Object a, Object b) {
                Object x = model.getValueAt(((Integer) a).intValue(), column);
                Object y = model.getValueAt(((Integer) b).intValue(), column);
                return sign * String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
            }
        });
        reorder(order);
        for (int i = 0; i < order.length; i++) {
            if (order[i].intValue() == selected) {
                return i;
            }
        }
        return -1;
    }

    private void reorder(Integer[] order) {
        List[] columns = {model.getDataVector(), ids, textIds, lines, wheres, methods, watches, classNames};
        for (int c = 0; c < columns.length; c++) {
            Object[] old = columns[c].toArray();
            for (int i = 0; i < order.length; i++) {
                columns[c].set(i, old[order[i].intValue()]);
            }
        }
        model.fireTableDataChanged();
    }

    // the engine's order again (the order of the ids)
    private void refresh() {
        Integer[] order = new Integer[ids.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = new Integer(i);
        }
        Arrays.sort(order, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Integer) ids.get(((Integer) a).intValue())).compareTo((Integer) ids.get(((Integer) b).intValue()));
            }
        });
        reorder(order);
        originalOrderItem.setEnabled(false);
    }

    // the selected breakpoint's line in the source view
    private void open() {
        int row = table.getSelectedRow();
        SourceLocation where = row < 0 ? null : (SourceLocation) wheres.get(row);
        if (where == null) {
            Object[] method = row < 0 ? null : (Object[]) methods.get(row);
            if (method != null && dispatcher != null) {
                new BatchRunnable(dispatcher, (String) method[0], (String[]) method[1]).run();
            }
            return;
        }
        String textId = (String) textIds.get(row);
        source.show(false, textId != null, true, where, textId == null ? null : new File(textId), 2);
    }

    // the rows as text, one a line
    private String rowsText(int[] rows) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            buffer.append(model.getValueAt(rows[i], 0)).append('\t').append(model.getValueAt(rows[i], 1)).append('\t')
                    .append(model.getValueAt(rows[i], 2)).append('\n');
        }
        return buffer.toString();
    }

    private void save() throws IOException {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        int[] rows = new int[model.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        Writer out = new FileWriter(chooser.getSelectedFile());
        try {
            out.write(rowsText(rows));
        } finally {
            out.close();
        }
    }

    static JTable getTable(TablePanel panel) {
        return panel.table;
    }

    // the panel keeps its rows itself
    static TablePanel getModel(TablePanel panel) {
        return panel;
    }

    static JMenuItem getIndicator(TablePanel panel) {
        return panel.originalOrderItem;
    }

    static void performAction(TablePanel panel) {
        panel.open();
    }

    static JMenuItem getOpenItem(TablePanel panel) {
        return panel.openItem;
    }

    static JMenuItem getSaveItem(TablePanel panel) {
        return panel.saveItem;
    }

    static JMenuItem getDisableAllItem(TablePanel panel) {
        return panel.disableAllItem;
    }

    static JMenuItem getDisableItem(TablePanel panel) {
        return panel.disableItem;
    }

    static JMenuItem getEnableAllItem(TablePanel panel) {
        return panel.enableAllItem;
    }

    static JMenuItem getEnableItem(TablePanel panel) {
        return panel.enableItem;
    }

    static JMenuItem getClearItem(TablePanel panel) {
        return panel.clearItem;
    }

    static JMenuItem getCopyItem(TablePanel panel) {
        return panel.copyItem;
    }

    static JMenuItem getDeleteItem(TablePanel panel) {
        return panel.deleteItem;
    }

    static JMenuItem getOriginalOrderItem(TablePanel panel) {
        return panel.originalOrderItem;
    }

    static JMenuItem getHelpItem(TablePanel panel) {
        return panel.helpItem;
    }

    // the list is a tab of the main window: it has no close item
    static JMenuItem getCloseItem(TablePanel panel) {
        return null;
    }

    // the header's tooltip: the name of the column under the mouse
    static String columnTooltip(TablePanel panel, int column) {
        return column < 0 ? null : panel.table.getColumnName(column);
    }

    static DebugContext getContext(TablePanel panel) {
        return panel.context;
    }

    // the dispatcher that finds a pending method breakpoint's line in the source view
    final void setDispatcher(SwingCallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    static void open(TablePanel panel) {
        panel.open();
    }

    static void save(TablePanel panel) throws IOException {
        panel.save();
    }

    // every breakpoint and watchpoint enabled or disabled; the rows follow as the engine reports it
    static void setAllEnabled(TablePanel panel, boolean enabled) {
        for (int row = 0; row < panel.watches.size(); row++) {
            if (panel.watches.get(row) != null) {
                panel.session.setWatchpointEnabled((WatchpointSpec) panel.watches.get(row), enabled);
            }
        }
        panel.session.setEnabledFor(null, enabled);
    }

    // the selected breakpoints enabled or disabled; a watchpoint's row at once
    static void setSelectedEnabled(TablePanel panel, boolean enabled) {
        int[] rows = panel.table.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            int id = ((Integer) panel.ids.get(rows[i])).intValue();
            if (id >= 0) {
                panel.session.setEnabled(id, enabled);
            } else if (panel.watches.get(rows[i]) != null) {
                panel.session.setWatchpointEnabled((WatchpointSpec) panel.watches.get(rows[i]), enabled);
                panel.model.setValueAt(Boolean.valueOf(enabled), rows[i], 2);
            }
        }
    }

    // every breakpoint removed; the rows follow as the engine reports it
    static void clear(TablePanel panel) {
        panel.session.removeBreakpoints(null);
    }

    static void copySelected(TablePanel panel) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(panel.rowsText(panel.table.getSelectedRows())), null);
    }

    // the selected breakpoints removed (their rows follow as the engine reports it); a watchpoint's row at once
    static void deleteSelected(TablePanel panel) {
        int[] rows = panel.table.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) {
            int id = ((Integer) panel.ids.get(rows[i])).intValue();
            if (id >= 0) {
                panel.session.removeBreakpoint(id);
            } else if (panel.watches.get(rows[i]) != null) {
                panel.session.removeWatchpoint((WatchpointSpec) panel.watches.get(rows[i]));
                panel.removeRow(rows[i]);
            }
        }
    }

    static void refresh(TablePanel panel) {
        panel.refresh();
    }

    static void close(TablePanel panel) {
    }
}
