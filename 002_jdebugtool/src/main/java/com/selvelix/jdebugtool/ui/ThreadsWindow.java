package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.WatchEntry;

// The Threads window: the target's threads as the engine last reported them (id, status, name coloured by its
// group); Edit (or a double click) makes a thread the current one, Add/Remove trace its method entries and exits;
// Copy puts the rows on the clipboard, Columns... chooses the columns shown.
final class ThreadsWindow extends PersistentFrame {
    private final DebugContext context;
    private final DebugSession session;
    private final Rows rows = new Rows();
    private final JTable table;
    private final JScrollPane scrollPane;
    private final JButton resetButton = new JButton("Original Order");
    private final JMenuItem editItem;
    private final JMenuItem addItem;
    private final JMenuItem removeItem;
    private final JMenuItem clearItem;
    private final JMenuItem refreshItem;
    private final JMenuItem helpItem;
    private final JMenuItem copyItem;
    private final JMenuItem optionsItem;
    private final JMenuItem closeItem;
    private boolean showIndex = true;
    private boolean showInfo = true;
    private boolean showDetail = true;
    private WatchEntry selected;

    ThreadsWindow(DebugContext context, DebugSession session) {
        super(context, "Threads", "threadsWindow", 400, 300);
        this.context = context;
        this.session = session;
        table = new JTable(rows, new ThreadsWindowColumnModel(this));
        table.setTableHeader(new TooltipHeader(this, table.getColumnModel()));
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new ListSelectionHandler(this, null));
        table.getTableHeader().addMouseListener(new ThreadsHeaderSortListener(this, null));
        table.addMouseListener(new ThreadsWindowDoubleClickListener(this, null));
        scrollPane = new JScrollPane(table);
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        resetButton.setEnabled(false);
        resetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                refresh(false);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(resetButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        ThreadsWindowMenuListener listener = new ThreadsWindowMenuListener(this);
        JMenu menu = new JMenu("Threads");
        editItem = Util.addItem(menu, "Make Current", listener);
        addItem = Util.addItem(menu, "Trace Methods", listener);
        removeItem = Util.addItem(menu, "Stop Tracing", listener);
        clearItem = Util.addItem(menu, "Stop All Tracing", listener);
        menu.addSeparator();
        refreshItem = Util.addItem(menu, "Refresh", listener);
        ThreadsWindowFrameMenuListener frameListener = new ThreadsWindowFrameMenuListener(this);
        copyItem = Util.addItem(menu, "Copy", frameListener);
        optionsItem = Util.addItem(menu, "Columns...", frameListener);
        helpItem = Util.addItem(menu, "Help", listener);
        menu.addSeparator();
        closeItem = Util.addItem(menu, "Close", frameListener);
        JMenuBar bar = new JMenuBar();
        bar.add(menu);
        setJMenuBar(bar);
        update(this);
    }

    // the threads the engine reports (WatchEntry each), shown in its order
    final void setEntries(List items) {
        rows.entries = new ArrayList(items);
        refresh(false);
    }

    // the rows again from the last report; sorted: keep the order the user chose
    final void refresh(boolean sorted) {
        rows.rows = new ArrayList();
        for (int i = 0; i < rows.entries.size(); i++) {
            WatchEntry entry = (WatchEntry) rows.entries.get(i);
            EntryDetails details = new EntryDetails();
            details.setName(String.valueOf(entry.getOffset()));
            details.setValue(TextUtils.formatStatus(entry.getKind()));
            details.setDescription(entry.getExpression());
            details.setTarget(entry);
            details.setOwner(rows);
            rows.rows.add(details);
        }
        rows.fireTableDataChanged();
        resetButton.setEnabled(sorted);
        SwingUtilities.invokeLater(new ScrollToEdgeRunnable(this, null));
    }

    // the table's rows: the threads as shown (getEntry, rowAt) and their sort (sort)
    static final class Rows extends AbstractTableModel {
        private List entries = new ArrayList();
        private List rows = new ArrayList();

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return 3;
        }

        public Object getValueAt(int row, int column) {
            EntryDetails details = (EntryDetails) rows.get(row);
            return column == 0 ? details.getName() : column == 1 ? details.getValue() : details.getDescription();
        }

        final WatchEntry getEntry(int row) {
            return row < 0 || row >= rows.size() ? null : ((EntryDetails) rows.get(row)).getTarget();
        }

        final WatchEntry rowAt(int row) {
            return getEntry(row);
        }

        // sorts the rows by a column, descending when not ascending; answers where the given row went
        final int sort(boolean ascending, int selectedRow, final int column) {
            Object kept = getEntry(selectedRow) == null ? null : rows.get(selectedRow);
            Collections.sort(rows, new EntryDetailsComparator(this, ascending, column));
            fireTableDataChanged();
            return kept == null ? -1 : rows.indexOf(kept);
        }
    }

    static JTable getTable(ThreadsWindow o) {
        return o.table;
    }

    static JScrollPane getScrollPane(ThreadsWindow o) {
        return o.scrollPane;
    }

    static Rows getEntries(ThreadsWindow o) {
        return o.rows;
    }

    static Rows getModel(ThreadsWindow o) {
        return o.rows;
    }

    static Rows getSorter(ThreadsWindow o) {
        return o.rows;
    }

    // the selected row, kept across a sort
    static int getRowData(ThreadsWindow o) {
        return o.table.getSelectedRow();
    }

    static JButton getResetButton(ThreadsWindow o) {
        return o.resetButton;
    }

    static DebugContext getContext(ThreadsWindow o) {
        return o.context;
    }

    static JMenuItem getEditItem(ThreadsWindow o) {
        return o.editItem;
    }

    static JMenuItem getAddItem(ThreadsWindow o) {
        return o.addItem;
    }

    static JMenuItem getRemoveItem(ThreadsWindow o) {
        return o.removeItem;
    }

    static JMenuItem getClearItem(ThreadsWindow o) {
        return o.clearItem;
    }

    static JMenuItem getRefreshItem(ThreadsWindow o) {
        return o.refreshItem;
    }

    static JMenuItem getHelpItem(ThreadsWindow o) {
        return o.helpItem;
    }

    static JMenuItem getCopyItem(ThreadsWindow o) {
        return o.copyItem;
    }

    static JMenuItem getOptionsItem(ThreadsWindow o) {
        return o.optionsItem;
    }

    static JMenuItem getCloseItem(ThreadsWindow o) {
        return o.closeItem;
    }

    // the tooltip of the header's column at a view index
    static String getHeaderTooltip(ThreadsWindow o, int index) {
        int column = o.table.convertColumnIndexToModel(index);
        return column == 0 ? "Unique ID of the thread" : column == 1 ? "Status of the thread"
                : column == 2 ? "Name of the thread (blue: system group, green: main group)" : null;
    }

    // the rows as shown onto the clipboard, one a line, the columns tab-separated
    static void copy(ThreadsWindow o) {
        StringBuffer buffer = new StringBuffer();
        for (int row = 0; row < o.table.getRowCount(); row++) {
            for (int c = 0; c < o.table.getColumnCount(); c++) {
                buffer.append(c == 0 ? "" : "\t").append(o.table.getValueAt(row, c));
            }
            buffer.append('\n');
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(buffer.toString()), null);
    }

    // the column chooser: the columns chosen are shown
    static void showOptions(ThreadsWindow o) {
        ColumnChooserDialog dialog = new ColumnChooserDialog(o.context, "Columns of Threads", new String[] {"ID", "Status", "Name"},
                new boolean[] {o.showIndex, o.showInfo, o.showDetail});
        dialog.showCentered();
        if (dialog.isConfirmed()) {
            ((ThreadsWindowColumnModel) o.table.getColumnModel()).applyOptions(dialog.isSelected(0), dialog.isSelected(1), dialog.isSelected(2));
        }
    }

    static boolean showIndex(ThreadsWindow o) {
        return o.showIndex;
    }

    static boolean showInfo(ThreadsWindow o) {
        return o.showInfo;
    }

    static boolean showDetail(ThreadsWindow o) {
        return o.showDetail;
    }

    static void setShowIndex(ThreadsWindow o, boolean shown) {
        o.showIndex = shown;
    }

    static void setShowInfo(ThreadsWindow o, boolean shown) {
        o.showInfo = shown;
    }

    static void setShowDetail(ThreadsWindow o, boolean shown) {
        o.showDetail = shown;
    }

    static void setSelected(ThreadsWindow o, WatchEntry entry) {
        o.selected = entry;
    }

    // the items that work on the selected thread follow the selection
    static void update(ThreadsWindow o) {
        boolean any = o.selected != null;
        o.editItem.setEnabled(any);
        o.addItem.setEnabled(any);
        o.removeItem.setEnabled(any);
    }

    // the selected thread becomes the engine's current one (only while the target is suspended)
    static void edit(ThreadsWindow o) {
        if (o.selected == null) {
            return;
        }
        String error = o.session.selectThread(o.selected.getOffset());
        if (error != null) {
            JOptionPane.showMessageDialog(o, error, "Threads", JOptionPane.WARNING_MESSAGE);
        }
    }

    // method entries and exits of the selected thread are traced
    static void add(ThreadsWindow o) {
        if (o.selected != null) {
            o.session.setChecked(o.selected.getOffset(), true);
            o.session.setMarked(o.selected.getOffset(), true);
        }
    }

    static void remove(ThreadsWindow o) {
        if (o.selected != null) {
            o.session.setChecked(o.selected.getOffset(), false);
            o.session.setMarked(o.selected.getOffset(), false);
        }
    }

    // no thread is traced any more
    static void clear(ThreadsWindow o) {
        for (int i = 0; i < o.rows.entries.size(); i++) {
            long id = ((WatchEntry) o.rows.entries.get(i)).getOffset();
            o.session.setChecked(id, false);
            o.session.setMarked(id, false);
        }
    }
}
