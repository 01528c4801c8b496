/*
 * Relays debugger callbacks onto the Swing event dispatch thread. Each ValueListener method wraps
 * its arguments and this dispatcher in a task object and queues it with
 * SwingUtilities.invokeLater, so the caller's thread never touches the UI. Views and table models
 * are supplied once through the attach methods. Package classes read them back through static
 * getters that take the dispatcher as a parameter. A shared int counter is exposed through three
 * static accessors with different increment semantics.
 */
package com.selvelix.jdebugtool.ui;

import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.SourceLocation;
import com.selvelix.jdebugtool.jdi.PositionInfo;
import com.selvelix.jdebugtool.jdi.ValueFormatter;
import com.selvelix.jdebugtool.jdi.ValueListener;
import com.selvelix.jdebugtool.jdi.ValueProvider;
import com.selvelix.jdebugtool.jdi.WatchedVariable;
import com.selvelix.jdebugtool.jdi.WatchpointSpec;

final class SwingCallbackDispatcher implements ValueListener {
    /**
     * Set once by the static initializer at the end of the class and read only by lacksMarker.
     */
    private static String marker;
    /**
     * Each view and model field below stays null until the matching attach method stores it, and
     * the static getters return whatever is held at the time of the call.
     */
    private DebugContext mainWindow;
    private TreeBrowser classBrowser;
    private SourceViewPanel sourceView;
    private TablePanel tablePanel;
    private MethodTracePanel methodTrace;
    private MethodTableModel methodsModel;
    private ThisFieldsTableModel thisFieldsModel;
    private DetailsPanel detailsPanel;
    private VariableTableModel localsModel;
    private ThreadTableModel threadsModel;
    private WatchTableModel leftWatches;
    private WatchTableModel rightWatches;
    private CallStackPanel callStack;
    private FileTreeModel sourceRootsModel;
    /**
     * Starts at 0 and changes only through nextCounter and incrementCounter.
     */
    private int counter;

    /**
     * Every callback returns immediately after queuing its task. invokeLater runs queued tasks one
     * at a time on the event dispatch thread, in the order they were posted, so UI changes follow
     * the order of the callbacks.
     */
    public final void onUpdate() {
        SwingUtilities.invokeLater(new UpdateTask(this, null));
    }

    public final void onVmStateSet(int index, String text) {
        SwingUtilities.invokeLater(new PageLoadTask(this, index, text, null));
    }

    public final void onAsyncCall(int id, String name, boolean first, boolean second, String value, String[] values) {
        SwingUtilities.invokeLater(new AsyncCallRunnable(this, id, name, first, second, value, values, null));
    }

    public final void onBreakpointEnabled(int level, boolean flag) {
        SwingUtilities.invokeLater(new BreakpointEnabledTask(this, level, flag, null));
    }

    public final void onPassingVmState(int index) {
        SwingUtilities.invokeLater(new DelayedAction(this, index, null));
    }

    public void onThreadBreaksSet(int id, String name, String type, int count, long time, String first, String second) {
        SwingUtilities.invokeLater(new RecordTaskRunnable(this, id, name, type, count, time, first, second, null));
    }

    public final void onNodeClassLevels(DebugListener listener, List items, int count, long time) {
        SwingUtilities.invokeLater(new BatchAppendTask(this, listener, items, count, time, null));
    }

    public final void onSourcePathRemoved(int index) {
        SwingUtilities.invokeLater(new SourceRootRemovedTask(this, index, null));
    }

    public final void onSourcePathAdded(int index, String text) {
        SwingUtilities.invokeLater(new SourcePathAddTask(this, index, text, null));
    }

    public final void onTextBreakpointsEnabled(boolean flag, String text) {
        SwingUtilities.invokeLater(new FileBreakpointsEnabledTask(this, flag, text, null));
    }

    public final void onSourcePathsCleared() {
        SwingUtilities.invokeLater(new SourceRootsClearTask(this, null));
    }

    public final void onBreakpointAdded(int id, String first, String second, String third, boolean flag, SourceLocation request, String fourth, String fifth, String[] values, int count) {
        SwingUtilities.invokeLater(new BreakpointAddedTask(this, id, first, second, third, flag, request, fourth, fifth, values, count, null));
    }

    public final void onEntryAdded(int index, String text, SourceLocation request) {
        SwingUtilities.invokeLater(new BreakpointStateTask(this, index, text, request, null));
    }

    /**
     * Returns true when marker does not occur anywhere in text. A null text throws
     * NullPointerException from indexOf.
     */
    private boolean lacksMarker(String text) {
        return text.indexOf(marker) < 0;
    }

    public final void onNodeValuesLoaded(boolean flag, DebugListener listener, int count, String[] names, String[] types, String[] values) {
        SwingUtilities.invokeLater(new DataLoadedTask(this, flag, listener, count, names, types, values, null));
    }

    public final void onTextBreakpointsRemoved(String text) {
        SwingUtilities.invokeLater(new RemoveBreakpointRowsTask(this, text, null));
    }

    public final void onIndexFlagIgnored(int index, boolean flag) {
    }

    public final void onLocalsLoaded(ValueProvider provider, boolean flag, String first, String second, String[] names, String[] types, String[] values, long[] ids) {
        SwingUtilities.invokeLater(new QueryTask(this, provider, flag, first, second, names, types, values, ids, null));
    }

    public final void onObjectTextLoaded(String first, String second, String third, long time, ValueFormatter formatter) {
        SwingUtilities.invokeLater(new PostTask(this, first, second, third, time, formatter));
    }

    public final void onShowLocation(boolean flag, SourceLocation request, File file) {
        SwingUtilities.invokeLater(new SourceLocationShowTask(this, flag, request, file, null));
    }

    public final void onTracedCall(String first, String second, long time, boolean flag) {
        SwingUtilities.invokeLater(new MethodTraceTask(this, first, second, time, flag, null));
    }

    public final void onCurrentThread(boolean flag, long time) {
        SwingUtilities.invokeLater(new CurrentThreadTask(this, flag, time, null));
    }

    public final void onStringPair(String first, String second) {
        SwingUtilities.invokeLater(new StatusLineTask(this, first, second, null));
    }

    public final void onWatchesCleared(boolean flag) {
        SwingUtilities.invokeLater(new ClearWatchListTask(this, flag, null));
    }

    public final void onBreakpointResolved(int index, String text, SourceLocation request) {
        SwingUtilities.invokeLater(new BreakpointResolvedTask(this, index, text, request, null));
    }

    public void onStore(String first, String second, String third, String fourth) {
        SwingUtilities.invokeLater(new AsyncStoreRunnable(this, first, second, third, fourth, null));
    }

    public final void onFramesCleared() {
        SwingUtilities.invokeLater(new CallStackClearTask(this));
    }

    public final void onListUpdate(boolean flag, int index, List items) {
        SwingUtilities.invokeLater(new ThreadListUpdateTask(this, flag, index, items, null));
    }

    public final void onShowEvent(PositionInfo node) {
        SwingUtilities.invokeLater(new ResultTask(this, node, null));
    }

    public void onThreadRenamed(long id, String name) {
        SwingUtilities.invokeLater(new ThreadRenamedTask(this, id, name, null));
    }

    public final void onIndexSelected(int index) {
        SwingUtilities.invokeLater(new BreakpointRowSelectTask(this, index));
    }

    public final void onFramesLoaded(boolean flag, int count, String[] names, String[] types, String[] values, SourceLocation[] requests) {
        SwingUtilities.invokeLater(new CallStackFramesTask(this, flag, count, names, types, values, requests, null));
    }

    public final void onWatchRemoved(boolean flag, int index) {
        SwingUtilities.invokeLater(new WatchRemovedTask(this, flag, index, null));
    }

    public final void onBreakpointPendingAgain(int index) {
        SwingUtilities.invokeLater(new BreakpointUnloadedTask(this, index, null));
    }

    public final void onRefreshRequested() {
        SwingUtilities.invokeLater(new RefreshRunnable(this, null));
    }

    public final void onIndexSet(int index) {
        SwingUtilities.invokeLater(new BreakpointPendingTask(this, index, null));
    }

    public final void onThreadsChanged(List items, boolean flag) {
        SwingUtilities.invokeLater(new ThreadListTask(this, items, flag, null));
    }

    public final void onBreakpointRemoved(int index) {
        SwingUtilities.invokeLater(new BreakpointRemovedTask(this, index, null));
    }

    public final void onIndexedFlag(int index, boolean flag) {
        SwingUtilities.invokeLater(new MethodEnabledTask(this, index, flag, null));
    }

    public final void onIntDispatch(int index) {
        SwingUtilities.invokeLater(new CurrentFrameTask(this, index));
    }

    public final void onIdName(long id, String name) {
        SwingUtilities.invokeLater(new ThreadNameUpdateTask(this, id, name, null));
    }

    public final void onError(Throwable error) {
        SwingUtilities.invokeLater(new ErrorRunnable(this, error, null));
    }

    public void onDeferredCall(String first, String second) {
        SwingUtilities.invokeLater(new StatusTextTask(this, first, second, null));
    }

    public final void onNodeAttached(DebugListener listener, OpenValueNode request) {
        SwingUtilities.invokeLater(new LoadRunnable(this, listener, request));
    }

    public final void onClassLoaded(String text) {
        SwingUtilities.invokeLater(new AddMessageTask(this, text, null));
    }

    public final void onWatchAdded(boolean flag, WatchedVariable entry) {
        SwingUtilities.invokeLater(new WatchAddedTask(this, flag, entry, null));
    }

    public final void onIndexTask(int index) {
        SwingUtilities.invokeLater(new MethodRemovedTask(this, index, null));
    }

    public final void onIndexRequest(int index) {
        SwingUtilities.invokeLater(new ViewTabSelectTask(this, index, null));
    }

    public final void onStringEvent(String text) {
        SwingUtilities.invokeLater(new TargetOutputLineTask(this, text, null));
    }

    public final void onBoolEvent(boolean flag) {
        SwingUtilities.invokeLater(new SourceViewEnableTask(this, flag));
    }

    public final void onTargetOutput(String text, boolean flag) {
        SwingUtilities.invokeLater(new ConsoleAppendTask(this, text, flag, null));
    }

    public final void onWatchesEvaluated(boolean first, boolean second, WatchedVariable[] entries) {
        SwingUtilities.invokeLater(new ApplyRunnable(this, first, second, entries));
    }

    public final void onFlagSet(boolean flag) {
        SwingUtilities.invokeLater(new MethodsConnectedTask(this, flag));
    }

    public final void onWatchpointAdded(WatchpointSpec spec) {
        SwingUtilities.invokeLater(new WatchpointTask(this, spec));
    }

    /**
     * Stores the main window, class browser and source view. Until this runs, getMainWindow,
     * getClassBrowser and getSourceView return null.
     */
    void attachViews(DebugContext mainWindow, TreeBrowser classBrowser, SourceViewPanel sourceView) {
        this.mainWindow = mainWindow;
        this.classBrowser = classBrowser;
        this.sourceView = sourceView;
    }

    /**
     * Stores the source roots tree model returned later by getSourceRootsModel.
     */
    void attachTree(FileTreeModel sourceRootsModel) {
        this.sourceRootsModel = sourceRootsModel;
    }

    /**
     * Stores the details panel; no getter for it appears in this class.
     */
    void attachDetails(DetailsPanel detailsPanel) {
        this.detailsPanel = detailsPanel;
    }

    void attachPanels(TablePanel tablePanel, ThisFieldsTableModel thisFieldsModel, MethodTableModel methodsModel, VariableTableModel localsModel, MethodTracePanel methodTrace, ThreadTableModel threadsModel, WatchTableModel leftWatches, WatchTableModel rightWatches, CallStackPanel callStack) {
        this.tablePanel = tablePanel;
        // Gives the table panel a back-reference to this dispatcher at the moment it is attached,
        // before the remaining models are stored.
        tablePanel.setDispatcher(this);
        this.thisFieldsModel = thisFieldsModel;
        this.methodsModel = methodsModel;
        this.localsModel = localsModel;
        this.methodTrace = methodTrace;
        this.threadsModel = threadsModel;
        this.leftWatches = leftWatches;
        this.rightWatches = rightWatches;
        this.callStack = callStack;
    }

    /**
     * Static getters take the dispatcher as an argument and return one field each, letting other
     * classes in the package reach the attached views.
     */
    static TablePanel getTablePanel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.tablePanel;
    }

    static DebugContext getMainWindow(SwingCallbackDispatcher dispatcher) {
        return dispatcher.mainWindow;
    }

    static TreeBrowser getClassBrowser(SwingCallbackDispatcher dispatcher) {
        return dispatcher.classBrowser;
    }

    /**
     * Post-increment: returns the current value, then raises it. With counter at 3 it returns 3
     * and leaves 4.
     */
    static int nextCounter(SwingCallbackDispatcher dispatcher) {
        return dispatcher.counter++;
    }

    static MethodTableModel getMethodsModel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.methodsModel;
    }

    static MethodTracePanel getMethodTrace(SwingCallbackDispatcher dispatcher) {
        return dispatcher.methodTrace;
    }

    /**
     * Pre-increment: raises first, then returns the new value. With counter at 3 it returns 4 and
     * leaves 4.
     */
    static int incrementCounter(SwingCallbackDispatcher dispatcher) {
        return ++dispatcher.counter;
    }

    /**
     * Reads without changing. None of the three counter accessors is synchronized.
     */
    static int getCounter(SwingCallbackDispatcher dispatcher) {
        return dispatcher.counter;
    }

    static ThisFieldsTableModel getThisFieldsModel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.thisFieldsModel;
    }

    static ThreadTableModel getThreadsModel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.threadsModel;
    }

    static SourceViewPanel getSourceView(SwingCallbackDispatcher dispatcher) {
        return dispatcher.sourceView;
    }

    static VariableTableModel getLocalsModel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.localsModel;
    }

    static FileTreeModel getSourceRootsModel(SwingCallbackDispatcher dispatcher) {
        return dispatcher.sourceRootsModel;
    }

    static WatchTableModel getLeftWatches(SwingCallbackDispatcher dispatcher) {
        return dispatcher.leftWatches;
    }

    static WatchTableModel getRightWatches(SwingCallbackDispatcher dispatcher) {
        return dispatcher.rightWatches;
    }

    static CallStackPanel getCallStack(SwingCallbackDispatcher dispatcher) {
        return dispatcher.callStack;
    }

    static {
        // XOR-decodes the masked string
        char[] chars = "".toCharArray();
        // Each char is XORed with a key picked by its index modulo 5, so the five keys repeat in a
        // cycle. Running the same pass twice restores the input.
        for (int i = 0; i < chars.length; ++i) {
            char key;
            switch (i % 5) {
                case 0:
                    key = 118;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 88;
                    break;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        // intern() returns the pooled canonical instance, so the stored marker is shared with any
        // equal interned string.
        marker = (new String(chars)).intern();
    }
}
