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

    static JTable getTable(ThreadsWindow window) {
        return window.table;
    }

    static JScrollPane getScrollPane(ThreadsWindow window) {
        return window.scrollPane;
    }

    static Rows getEntries(ThreadsWindow window) {
        return window.rows;
    }

    static Rows getModel(ThreadsWindow window) {
        return window.rows;
    }

    static Rows getSorter(ThreadsWindow window) {
        return window.rows;
    }

    // the selected row, kept across a sort
    static int getSelectedRowIndex(ThreadsWindow window) {
        return window.table.getSelectedRow();
    }

    static JButton getResetButton(ThreadsWindow window) {
        return window.resetButton;
    }

    static DebugContext getContext(ThreadsWindow window) {
        return window.context;
    }

    static JMenuItem getEditItem(ThreadsWindow window) {
        return window.editItem;
    }

    static JMenuItem getAddItem(ThreadsWindow window) {
        return window.addItem;
    }

    static JMenuItem getRemoveItem(ThreadsWindow window) {
        return window.removeItem;
    }

    static JMenuItem getClearItem(ThreadsWindow window) {
        return window.clearItem;
    }

    static JMenuItem getRefreshItem(ThreadsWindow window) {
        return window.refreshItem;
    }

    static JMenuItem getHelpItem(ThreadsWindow window) {
        return window.helpItem;
    }

    static JMenuItem getCopyItem(ThreadsWindow window) {
        return window.copyItem;
    }

    static JMenuItem getOptionsItem(ThreadsWindow window) {
        return window.optionsItem;
    }

    static JMenuItem getCloseItem(ThreadsWindow window) {
        return window.closeItem;
    }

    // the tooltip of the header's column at a view index
    static String getHeaderTooltip(ThreadsWindow window, int index) {
        int column = window.table.convertColumnIndexToModel(index);
        return column == 0 ? "Unique ID of the thread" : column == 1 ? "Status of the thread"
                : column == 2 ? "Name of the thread (blue: system group, green: main group)" : null;
    }

    // the rows as shown onto the clipboard, one a line, the columns tab-separated
    static void copy(ThreadsWindow window) {
        StringBuffer buffer = new StringBuffer();
        for (int row = 0; row < window.table.getRowCount(); row++) {
            for (int c = 0; c < window.table.getColumnCount(); c++) {
                buffer.append(c == 0 ? "" : "\t").append(window.table.getValueAt(row, c));
            }
            buffer.append('\n');
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(buffer.toString()), null);
    }

    // the column chooser: the columns chosen are shown
    static void showOptions(ThreadsWindow window) {
        ColumnChooserDialog dialog = new ColumnChooserDialog(window.context, "Columns of Threads", new String[] {"ID", "Status", "Name"},
                new boolean[] {window.showIndex, window.showInfo, window.showDetail});
        dialog.showCentered();
        if (dialog.isConfirmed()) {
            ((ThreadsWindowColumnModel) window.table.getColumnModel()).applyOptions(dialog.isSelected(0), dialog.isSelected(1), dialog.isSelected(2));
        }
    }

    static boolean showIndex(ThreadsWindow window) {
        return window.showIndex;
    }

    static boolean showInfo(ThreadsWindow window) {
        return window.showInfo;
    }

    static boolean showDetail(ThreadsWindow window) {
        return window.showDetail;
    }

    static void setShowIndex(ThreadsWindow window, boolean shown) {
        window.showIndex = shown;
    }

    static void setShowInfo(ThreadsWindow window, boolean shown) {
        window.showInfo = shown;
    }

    static void setShowDetail(ThreadsWindow window, boolean shown) {
        window.showDetail = shown;
    }

    static void setSelected(ThreadsWindow window, WatchEntry entry) {
        window.selected = entry;
    }

    // the items that work on the selected thread follow the selection
    static void update(ThreadsWindow window) {
        boolean any = window.selected != null;
        window.editItem.setEnabled(any);
        window.addItem.setEnabled(any);
        window.removeItem.setEnabled(any);
    }

    // the selected thread becomes the engine's current one (only while the target is suspended)
    static void edit(ThreadsWindow window) {
        if (window.selected == null) {
            return;
        }
        String error = window.session.selectThread(window.selected.getOffset());
        if (error != null) {
            JOptionPane.showMessageDialog(window, error, "Threads", JOptionPane.WARNING_MESSAGE);
        }
    }

    // method entries and exits of the selected thread are traced
    static void add(ThreadsWindow window) {
        if (window.selected != null) {
            window.session.setChecked(window.selected.getOffset(), true);
            window.session.setMarked(window.selected.getOffset(), true);
        }
    }

    static void remove(ThreadsWindow window) {
        if (window.selected != null) {
            window.session.setChecked(window.selected.getOffset(), false);
            window.session.setMarked(window.selected.getOffset(), false);
        }
    }

    // no thread is traced any more
    static void clear(ThreadsWindow window) {
        for (int i = 0; i < window.rows.entries.size(); i++) {
            long id = ((WatchEntry) window.rows.entries.get(i)).getOffset();
            window.session.setChecked(id, false);
            window.session.setMarked(id, false);
        }
    }
}
