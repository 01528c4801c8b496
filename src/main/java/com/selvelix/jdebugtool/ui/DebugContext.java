package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.EventHandler;
import com.selvelix.jdebugtool.jdi.EventInfo;
import com.selvelix.jdebugtool.jdi.PositionInfo;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

// The main window.
public final class DebugContext extends PersistentFrame implements ActionListener {
    private DebugSession session;
    private HelpKeyBinding help;
    private LogPane console;
    private StyleContext styles;
    private SourceViewPanel source;
    private DetailsDialog details;
    private final JLabel status = new JLabel(" ");
    private final JTabbedPane views = new JTabbedPane();
    private JMenuItem launchItem;
    private JMenuItem attachItem;
    private JMenuItem killItem;
    private JMenuItem detachItem;
    private JMenuItem exitItem;
    private JMenuItem runControlItem;
    private JMenuItem thisColumnsItem;
    private JMenuItem logColumnsItem;
    private JMenuItem aboutItem;
    private ThreadsWindow threadsWindow;
    private JMenuItem lineBreakpointItem;
    private JMenuItem methodBreakpointItem;
    private JMenuItem exceptionBreakpointItem;
    private JMenuItem watchpointItem;
    private JMenuItem threadBreaksItem;
    private JMenuItem toggleBreakpointItem;
    private ThisFieldsPanel thisPanel;
    private EventLogPanel log;
    private ExceptionBreakpointsPanel exceptions;
    private LogTableModel locationModel;
    // the histories of the breakpoint dialogs
    private final RecentStringList lineHistory = new RecentStringList();
    private final RecentStringList methodHistory = new RecentStringList();
    private final RecentStringList exceptionHistory = new RecentStringList();
    private final HistoryBuffer watchpointHistory = new HistoryBuffer();
    private final EntryList threadStartHistory = new EntryList(true);
    private final EntryList threadDeathHistory = new EntryList(false);
    private final RecentStringList attachHistory = new RecentStringList();
    private final RecentStringList mainHistory = new RecentStringList();
    private final RecentStringList optionsHistory = new RecentStringList();
    private FileTreeModel roots;
    private SourceFilesPanel files;

    public DebugContext(String path, boolean debug, boolean trace, boolean info, boolean warn) {
        super(null, "JDebugTool", "main", 1000, 700);
        SwingUtilities.invokeLater(new BackgroundTask(this, path, debug, trace, info, warn));
    }

    // The start on the Swing thread: the trial check, then the window. The path names the settings file.
    static void execute(DebugContext context, String path, boolean debug, boolean trace, boolean info, boolean warn) {
        ErrorReporter.init(context, new AppState());
        long now = System.currentTimeMillis();
        if (now > new PreferenceTimeStore().syncTime(now)[0]) {
            new ButtonPanel7(context).showCentered();
            context.dispose();
            return;
        }
        if (path != null) {
            LayoutMetrics.setFile(new File(path));
        }
        context.build(new EventHandler(debug, trace, info, warn));
        context.showWindow();
    }

    // The engine, the dispatcher that carries its events, and the panels they reach.
    private void build(EventHandler logger) {
        styles = new StyleContext();
        Style base = styles.getStyle(StyleContext.DEFAULT_STYLE);
        StyleConstants.setFontFamily(base, "Monospaced");
        StyleConstants.setFontSize(base, 12);
        String[] plain = {"text", "source", "gutter", "gutter.marker", "source.current", "gutter.current", "name"};
        for (int i = 0; i < plain.length; i++) {
            styles.addStyle(plain[i], base);
        }
        StyleConstants.setForeground(styles.addStyle("error", base), Color.RED);
        StyleConstants.setForeground(styles.addStyle("info", base), Color.BLUE);
        StyleConstants.setForeground(styles.addStyle("type", base), Color.BLUE);
        StyleConstants.setForeground(styles.addStyle("source.keyword", base), new Color(0x7f0055));
        StyleConstants.setForeground(styles.addStyle("source.string", base), new Color(0x2a00ff));
        StyleConstants.setForeground(styles.addStyle("source.number", base), new Color(0x2a00ff));
        StyleConstants.setForeground(styles.addStyle("source.comment", base), new Color(0x3f7f5f));
        StyleConstants.setForeground(styles.addStyle("gutter.breakpoint", base), Color.RED);
        StyleConstants.setForeground(styles.addStyle("gutter.disabled", base), Color.GRAY);
        StyleConstants.setBackground(styles.getStyle("source.current"), Color.YELLOW);
        StyleConstants.setBold(styles.getStyle("name"), true);
        FontCache.setFontSize(12);
        help = new HelpKeyBinding(this);
        SwingCallbackDispatcher dispatcher = new SwingCallbackDispatcher();
        session = new DebugSession(dispatcher, logger);
        StringCache cache = new StringCache();

        TreePanel outline = new TreePanel(this);
        SourceViewPanel source = new SourceViewPanel(this, session, outline, styles);
        roots = new FileTreeModel();
        MethodTableModel methods = new MethodTableModel();
        TreeBrowser classes = new TreeBrowser(this, session, source, methods);
        ThreadTableModel threads = new ThreadTableModel(this);
        threads.setListener(source);
        VariableTableModel locals = new VariableTableModel(this, session, cache);
        ThisFieldsTableModel fields = new ThisFieldsTableModel(this, session, cache);
        WatchTableModel leftWatches = new WatchTableModel(this, session, true, cache);
        WatchTableModel rightWatches = new WatchTableModel(this, session, false, cache);
        TablePanel breakpoints = new TablePanel(this, session, source);
        MethodTracePanel trace = new MethodTracePanel();
        CallStackPanel stack = new CallStackPanel(this, session, source);
        console = new LogPane(styles);
        dispatcher.attachViews(this, classes, source);
        dispatcher.attachTree(roots);
        dispatcher.attachDetails(new DetailsPanel());
        dispatcher.attachPanels(breakpoints, fields, methods, locals, trace, threads, leftWatches, rightWatches, stack);

        JTabbedPane sources = new JTabbedPane();
        files = new SourceFilesPanel(this, roots, source);
        JPanel filesTab = new JPanel(new BorderLayout());
        filesTab.add(new ToolbarController(files), BorderLayout.NORTH);
        filesTab.add(files, BorderLayout.CENTER);
        sources.addTab("Files", filesTab);
        sources.addTab("Outline", outline);
        sources.addTab("Classes", classes);
        SourcePathPanel sourcePath = new SourcePathPanel(this, session, roots);
        sources.addTab("Source Path", sourcePath);
        views.addTab("Console", new ClearablePanel(console));
        views.addTab("Threads", new ThreadsPanel(session, threads));
        views.addTab("Locals", new LocalsPanel(locals));
        thisPanel = new ThisFieldsPanel(fields);
        views.addTab("This", thisPanel);
        views.addTab("Watches 1", new DataTablePanel(this, session, true, leftWatches, false));
        views.addTab("Watches 2", new DataTablePanel(this, session, false, rightWatches, false));
        views.addTab("Breakpoints", breakpoints);
        views.addTab("Method Trace", trace);
        locationModel = new LogTableModel();
        views.addTab("Locations", new RecordPanel(this, source, locationModel, "locations"));
        views.addTab("Stack", stack);
        exceptions = new ExceptionBreakpointsPanel(this, session);
        views.addTab("Exceptions", exceptions);
        log = new EventLogPanel(this);
        views.addTab("Event Log", log);
        views.addTab("System Properties", new PropertyTablePanel(System.getProperties()));
        sources.setPreferredSize(new Dimension(250, 500));
        views.setPreferredSize(new Dimension(700, 250));
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new RefreshPanel(source), views);
        right.setResizeWeight(0.6);
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, sources, right);
        main.setResizeWeight(0.2);
        getContentPane().add(main, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        threadsWindow = new ThreadsWindow(this, session);
        setJMenuBar(createMenus());
        this.source = source;
        applyMode(DebugSession.NOT_CONNECTED);
        readLists(sourcePath);
    }

    private JMenuBar createMenus() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        launchItem = Util.addItem(file, "Launch...", this);
        attachItem = Util.addItem(file, "Attach...", this);
        killItem = Util.addItem(file, "Kill", this);
        detachItem = Util.addItem(file, "Detach", this);
        runControlItem = Util.addItem(file, "Run Control...", this);
        exitItem = Util.addItem(file, "Exit", this);
        bar.add(file);
        JMenu breakpoints = new JMenu("Breakpoints");
        lineBreakpointItem = Util.addItem(breakpoints, "Line Breakpoint...", this);
        methodBreakpointItem = Util.addItem(breakpoints, "Method Breakpoint...", this);
        exceptionBreakpointItem = Util.addItem(breakpoints, "Exception Breakpoints...", this);
        watchpointItem = Util.addItem(breakpoints, "Watchpoint...", this);
        threadBreaksItem = Util.addItem(breakpoints, "Thread Breaks...", this);
        toggleBreakpointItem = Util.addItem(breakpoints, "Toggle Breakpoint...", this);
        bar.add(breakpoints);
        JMenu view = new JMenu("View");
        thisColumnsItem = Util.addItem(view, "Columns of This...", this);
        logColumnsItem = Util.addItem(view, "Columns of Event Log...", this);
        bar.add(view);
        bar.add(new FilesMenu(this, files));
        bar.add(new ToolMenu(this, session));
        bar.add(new ThreadsMenu(this, threadsWindow));
        JMenu help = new JMenu("Help");
        aboutItem = Util.addItem(help, "About JDebugTool...", this);
        bar.add(help);
        return bar;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            Object source = event.getSource();
            if (source == launchItem) {
                launch();
            } else if (source == attachItem) {
                new AttachDialog(this, session, attachHistory).showCentered();
            } else if (source == killItem) {
                session.kill();
            } else if (source == detachItem) {
                session.detach();
            } else if (source == runControlItem) {
                new RunControlDialog(this, session).showCentered();
            } else if (source == lineBreakpointItem) {
                new LineBreakpointDialog(this, session, lineHistory).showCentered();
            } else if (source == methodBreakpointItem) {
                new MethodBreakpointDialog(this, session, methodHistory).showCentered();
            } else if (source == exceptionBreakpointItem) {
                new ExceptionBreakpointDialog(this, session, exceptionHistory).showCentered();
            } else if (source == watchpointItem) {
                new WatchpointDialog(this, session, watchpointHistory).showCentered();
            } else if (source == toggleBreakpointItem) {
                new ToggleBreakpointDialog(this, session, lineHistory).showCentered();
            } else if (source == threadBreaksItem) {
                new ThreadBreaksDialog(this, session, threadStartHistory, threadDeathHistory).showCentered();
            } else if (source == thisColumnsItem) {
                thisPanel.chooseColumns(this);
            } else if (source == logColumnsItem) {
                log.getLog().chooseColumns(this);
            } else if (source == aboutItem) {
                if (!new ActionPanel(this, new PreferenceTimeStore().syncTime(System.currentTimeMillis())[0]).showDialog()) {
                    hideWindow();
                }
            } else if (source == exitItem) {
                hideWindow();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // Asks for the main class with its arguments and the VM options (such as the class path), then launches.
    private void launch() throws Exception {
        LaunchFormPanel form = new LaunchFormPanel(this, mainHistory, optionsHistory);
        if (JOptionPane.showConfirmDialog(this, form, "Launch", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        session.launch(form.getMainClass(), form.getOptions());
    }

    // the histories and the source roots kept by the last run; the source roots become the engine's source path
    private void readLists(SourcePathPanel sourcePath) {
        restore(lineHistory, "history.line");
        restore(methodHistory, "history.method");
        restore(exceptionHistory, "history.exception");
        restore(attachHistory, "history.attach");
        if (attachHistory.toArray().length == 0) {
            attachHistory.addLimited("localhost:8000");
        }
        restore(mainHistory, "history.main");
        restore(optionsHistory, "history.options");
        List values = LayoutMetrics.loadList("history.watchpoint");
        for (int i = 0; i < values.size(); i++) {
            if (i == 0) {
                watchpointHistory.setEnabled("read".equals(values.get(i)));
            } else {
                watchpointHistory.addBounded((String) values.get(i));
            }
        }
        values = LayoutMetrics.loadList("history.threadstart");
        for (int i = 0; i < values.size(); i++) {
            threadStartHistory.addBoundedEntry((String) values.get(i));
        }
        values = LayoutMetrics.loadList("history.threaddeath");
        for (int i = 0; i < values.size(); i++) {
            threadDeathHistory.addBoundedEntry((String) values.get(i));
        }
        values = LayoutMetrics.loadList("source.roots");
        for (int i = 0; i < values.size(); i++) {
            File directory = new File((String) values.get(i));
            SourcePathPanel.getModel(sourcePath).add(new KeyValue(directory.getPath(), directory.getName()));
        }
        if (values.size() > 0) {
            sourcePath.apply();
        }
    }

    private static void restore(RecentStringList history, String key) {
        List values = LayoutMetrics.loadList(key);
        for (int i = 0; i < values.size(); i++) {
            history.addLimited((String) values.get(i));
        }
    }

    private static void keep(RecentStringList history, String key) {
        StringBuffer lines = new StringBuffer();
        history.appendTo(lines, "\n");
        LayoutMetrics.saveList(key, lines);
    }

    // the histories and the source roots, kept for the next start
    private void saveLists() {
        StringBuffer lines = new StringBuffer();
        keep(lineHistory, "history.line");
        keep(methodHistory, "history.method");
        keep(exceptionHistory, "history.exception");
        watchpointHistory.appendTo(lines, "\n");
        LayoutMetrics.saveList("history.watchpoint", lines);
        lines.setLength(0);
        threadStartHistory.appendEntries(lines, "\n");
        LayoutMetrics.saveList("history.threadstart", lines);
        lines.setLength(0);
        threadDeathHistory.appendEntries(lines, "\n");
        LayoutMetrics.saveList("history.threaddeath", lines);
        lines.setLength(0);
        keep(attachHistory, "history.attach");
        keep(mainHistory, "history.main");
        keep(optionsHistory, "history.options");
        roots.appendRoots(lines, "\n");
        LayoutMetrics.saveList("source.roots", lines);
        LayoutMetrics.write();
    }

    // Closing the main window saves its bounds, ends the target and the program: the open files and the other
    // windows go too.
    void hideWindow() {
        super.hideWindow();
        help.stop();
        saveLists();
        if (session != null && session.isConnected()) {
            session.kill();
        }
        SourceViewPanel.closeAllTabs(source);
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            windows[i].dispose();
        }
    }

    HelpKeyBinding getController() {
        return help;
    }

    // the Exceptions tab, which lists the exception breakpoints set from the Breakpoints menu too
    ExceptionBreakpointsPanel getExceptions() {
        return exceptions;
    }

    // a state of the target VM (DebugSession.NOT_CONNECTED, CONNECTING, SUSPENDED, RUNNING) with its message
    final void setPage(int state, String text) {
        status.setText(text);
        log.getLog().addRecord(2, "VM", text);
        if (state == DebugSession.SUSPENDED) {
            locationModel.setEntries(session.getFrames());
            locationModel.fireTableDataChanged();
        } else if (state != DebugSession.CONNECTING) {
            source.clearStop();
        }
        applyMode(state);
    }

    // the menus that the state allows
    final void applyMode(int state) {
        boolean idle = state == DebugSession.NOT_CONNECTED;
        launchItem.setEnabled(idle);
        attachItem.setEnabled(idle);
        killItem.setEnabled(!idle);
        detachItem.setEnabled(!idle);
        source.setEnabled(!idle);
    }

    // a line of the target's output
    final void update(String text, boolean error) {
        console.appendText(text, error);
    }

    // the exception the target stopped at, in the event log (EventInfo; the status line tells where)
    final void show(PositionInfo node) {
        EventInfo event = (EventInfo) node;
        log.getLog().addRecord(3, "VM", (event.isCaught() ? "Caught " : "Uncaught ") + event.getName() + " thrown in "
                + event.getClassName() + "." + event.getMethodName() + ", thread " + event.getThreadId());
    }

    // the threads as the engine reports them, for the Threads window
    final void showThreads(List items) {
        threadsWindow.setEntries(items);
    }

    // an object's text, from its toString in the target
    final void addEntry(String text, String type, String name, long id, ValueFormatter formatter) {
        showDetails("", type + " ", name, " = " + text);
    }

    // the details window, made once and shown with one more text
    final void showDetails(String first, String type, String name, String value) {
        if (details == null) {
            details = new DetailsDialog(this, styles);
        }
        details.appendDetails(first, type, name, value);
        details.showCentered();
    }

    // the details window was closed
    final void onClose() {
        details = null;
    }

    final void addRecord(int startMode, String startName, String startGroup, int deathMode, long threadId,
            String deathName, String deathGroup) {
        // the engine's echo of the thread break settings: the Thread Breaks dialog keeps its own entries
    }

    final void addPair(String key, String value) {
        status.setText(key + ": " + value);
    }

    final void store(String key, String value, String type, String extras) {
        LayoutMetrics.save(key, value);
    }

    final void selectRow(int index) {
        views.setSelectedIndex(index);
    }
}
