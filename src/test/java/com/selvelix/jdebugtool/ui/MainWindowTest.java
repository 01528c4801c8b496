package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

// The main window debugs a program as a user drives it.
public class MainWindowTest extends WindowDriver {
    @Test
    public void launchShowsTheTargetsOutputAndItsEnd() throws Exception {
        launch(JDI + "TargetProgram");
        waitForStatus("exited with code 3");
        waitUntil("the output", () -> console().contains("hello from the target\n")
                && console().contains("and its errors\n"));
        menu("Launch...");
        dialog("Launch").dispose();
    }

    @Test
    public void killEndsTheTarget() throws Exception {
        launch(JDI + "TargetProgram wait");
        waitForStatus("is running");
        menu("Kill");
        waitForStatus("exited with code 1");
        assertTrue(console().indexOf("hello") < 0);
    }

    @Test
    public void detachLetsALaunchedTargetGoOn() throws Exception {
        clickGutter(open("BreakTarget.java"), 9);
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.main:9");
        ProcessHandle target = ProcessHandle.current().children()
                .filter(p -> p.info().commandLine().orElse("").contains(JDI + "BreakTarget")).findFirst().get();
        try {
            menu("Detach");
            waitForStatus("Disconnected from " + JDI + "BreakTarget");
            target.onExit().get(20, TimeUnit.SECONDS); // it runs on from the stop to its end
        } finally {
            target.destroyForcibly();
        }
        menu("Launch...");
        dialog("Launch").dispose();
    }

    Process listeningTarget(int port) throws Exception {
        Process target = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=127.0.0.1:" + port,
                "-cp", testClasses(), JDI + "TargetProgram", "wait").start();
        assertTrue(new BufferedReader(new InputStreamReader(target.getInputStream())).readLine()
                .startsWith("Listening for transport dt_socket"));
        return target;
    }

    void attach(int port) throws Exception {
        menu("Attach...");
        Dialog d = dialog("Attach");
        onEdt(() -> find(d, JTextField.class, f -> true).setText("localhost:" + port));
        click(button(d, "OK"));
    }

    @Test
    public void attachKeepsTheAddressAndDetachLetsTheTargetGo() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process target = listeningTarget(port);
        try {
            attach(port);
            waitForStatus("localhost:" + port + " is running");
            menu("Detach");
            waitForStatus("Disconnected from localhost:" + port);
            assertTrue(target.isAlive());
            menu("Attach...");
            Dialog d = dialog("Attach");
            assertEquals("localhost:" + port, onEdt(() -> find(d, JTextField.class, f -> true).getText()));
            d.dispose();
        } finally {
            target.destroyForcibly();
        }
    }

    @Test
    public void aGutterBreakpointStopsTheTargetAndStepOverMovesOn() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        SourceViewPanel view = onEdt(() -> find(window.getContentPane(), SourceViewPanel.class, p -> true));
        assertTrue("the source view's buttons", onEdt(() -> window.getWidth() == 1000 && reachable(view, view)));
        SourcePathPanel sourcePath = tab("Source Path", SourcePathPanel.class);
        waitUntil("the source path editor's buttons", () -> sourcePath.isShowing() && reachable(sourcePath, sourcePath));
        clickGutter(gutter, 9);
        waitUntil("the breakpoint mark", () -> gutterLine(gutter, 9).contains("*"));
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.main:9");
        waitUntil("the stop line", () -> gutterLine(gutter, 9).contains(">"));
        click(button(window.getContentPane(), "Step Over"));
        waitUntil("the next line", () -> gutterLine(gutter, 10).contains(">") && !gutterLine(gutter, 9).contains(">"));
        menu("Kill");
        waitForStatus("exited with code");
    }

    @Test
    public void suspendAndResumeTheTarget() throws Exception {
        clickGutter(open("ThreadTarget.java"), 16);
        launch(JDI + "ThreadTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ThreadTarget.run:16");
        click(button(window.getContentPane(), "Suspend"));
        waitForStatus("is suspended");
        JTable threads = tab("Threads", JTable.class);
        waitUntil("the target's threads", () -> threadNames(threads).contains("main"));
        click(button(window.getContentPane(), "Resume"));
        waitUntil("the next hit", () -> status().startsWith("Breakpoint hit") && threadNames(threads).contains("second"));
        click(button(window.getContentPane(), "Resume"));
        waitForStatus("exited with code 0");
        waitUntil("no threads left", () -> threads.getModel().getRowCount() == 0);
    }

    static List<String> threadNames(JTable threads) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < threads.getModel().getRowCount(); i++) {
            names.add(String.valueOf(threads.getModel().getValueAt(i, 1)));
        }
        return names;
    }

    @Test
    public void resumeThreadStopsAtTheNextHitAndLetsTheTargetEnd() throws Exception {
        clickGutter(open("ThreadTarget.java"), 16);
        launch(JDI + "ThreadTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ThreadTarget.run:16");
        AbstractButton resumeThread = button(window.getContentPane(), "Resume Thread");
        waitUntil("a thread chosen", () -> resumeThread.isEnabled());
        click(resumeThread);
        JTable threads = tab("Threads", JTable.class);
        waitUntil("the second thread's stop, the first gone", () -> status().startsWith("Breakpoint hit")
                && threadNames(threads).contains("second") && !threadNames(threads).contains("first"));
        click(resumeThread);
        waitForStatus("exited with code 0");
    }

    @Test
    public void atAStopTheTablesShowTheTargetsValuesAndALocalSetChangesIt() throws Exception {
        LineNumberPane gutter = open("ValuesTarget.java");
        clickGutter(gutter, 18);
        launch(JDI + "ValuesTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ValuesTarget.add:18");

        JTable threads = tab("Threads", JTable.class);
        waitUntil("main, the current thread, chosen", () -> threads.getSelectedRow() >= 0
                && "main".equals(String.valueOf(threads.getModel().getValueAt(threads.getSelectedRow(), 1))));
        JTable fields = tab("This", JTable.class);
        waitUntil("the field count", () -> rowOf(fields, "count") >= 0);
        assertEquals("3", cell(fields, rowOf(fields, "count"), 1));
        // sorted by name, descending: a row's tooltip is still its own field's
        clickHeader(fields, 0, true);
        assertEquals("numbers", cell(fields, 0, 0));
        assertTrue(tooltip(fields, 0).contains("numbers"));

        DataTablePanel watches = tab("Watches 1", DataTablePanel.class);
        JTextField expression = onEdt(() -> find(watches, JTextField.class, f -> f.isShowing()));
        onEdt(() -> {
            expression.setText("count");
            expression.postActionEvent();
        });
        JTable watchTable = onEdt(() -> find(watches, JTable.class, t -> t.isShowing()));
        waitUntil("the watch", () -> rowOf(watchTable, "count") >= 0 && "3".equals(cell(watchTable, 0, 1)));
        assertEquals("int", cell(watchTable, 0, 2));
        JPopupMenu watchMenu = (JPopupMenu) DataTablePanel.getAllHexItem(watches).getParent();
        popupItem(watchMenu, "Show all as hex");
        waitUntil("the watch in hex", () -> "0x3".equals(cell(watchTable, 0, 1)));
        popupItem(watchMenu, "Show all as decimal");
        waitUntil("the watch in decimal", () -> "3".equals(cell(watchTable, 0, 1)));
        // a name that is not there: its whole value is the reason, also with the watches sorted by name, descending
        onEdt(() -> {
            expression.setText("noSuchVariable");
            expression.postActionEvent();
        });
        waitUntil("the second watch", () -> watchTable.getRowCount() == 2);
        clickHeader(watchTable, 0, true);
        assertEquals("noSuchVariable", cell(watchTable, 0, 0));
        onEdt(() -> watchTable.setRowSelectionInterval(0, 0));
        popupItem(watchMenu, "Show whole value");
        assertEquals("Unknown name: noSuchVariable", CommandDialogsTest.message());

        JTable locals = tab("Locals", JTable.class);
        waitUntil("the local n", () -> rowOf(locals, "n") >= 0);
        assertEquals("2", cell(locals, rowOf(locals, "n"), 1));
        onEdt(() -> {
            locals.editCellAt(rowOf(locals, "n"), 1);
            ((JTextField) locals.getEditorComponent()).setText("5");
            locals.getCellEditor().stopCellEditing();
            return null;
        });
        waitUntil("n set", () -> "5".equals(cell(locals, rowOf(locals, "n"), 1)));
        click(button(window.getContentPane(), "Resume"));
        waitUntil("the total", () -> console().contains("total 8"));
    }

    // sorted by name, descending, the Locals rows still show and tooltip their own variables
    @Test
    public void aSortedLocalsRowShowsItsOwnVariable() throws Exception {
        clickGutter(open("InspectTarget.java"), 13);
        launch(JDI + "InspectTarget");
        waitForStatus("Breakpoint hit at " + JDI + "InspectTarget.main:13");
        JTable locals = tab("Locals", JTable.class);
        waitUntil("the local target", () -> rowOf(locals, "target") >= 0);
        clickHeader(locals, 0, true);
        assertEquals("target", cell(locals, 0, 0));
        assertTrue(tooltip(locals, 0).contains("target"));
        onEdt(() -> locals.setRowSelectionInterval(0, 0));
        popupItem(locals.getComponentPopupMenu(), "Show toString()");
        Dialog details = dialog("Details");
        waitUntil("target's text", () -> text(find(details, JTextComponent.class, t -> true)).contains("target = "));
        menu("Kill");
        waitForStatus("exited with code 1");
    }

    @Test
    public void theLoadedClassesTreeListsTheTargetsClassesAndTheirMethods() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 20);
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
        JTree tree = tab("Classes", JTree.class);
        TreePath[] target = new TreePath[1];
        waitUntil("the target's class", () -> {
            TreeModel model = tree.getModel();
            Object root = model.getRoot();
            for (int i = 0; i < model.getChildCount(root); i++) {
                Object pkg = model.getChild(root, i);
                for (int j = 0; j < model.getChildCount(pkg); j++) {
                    Object c = model.getChild(pkg, j);
                    if (((LoadedClassTreeNode) c).getLabel().equals(JDI + "BreakTarget")) {
                        target[0] = new TreePath(new Object[] {root, pkg, c});
                    }
                }
            }
            return target[0] != null;
        });
        onEdt(() -> tree.expandPath(target[0]));
        TreePath methods = target[0].pathByAddingChild(onEdt(() -> ((LoadedClassTreeNode) target[0].getLastPathComponent()).getChildAt(0)));
        onEdt(() -> tree.setSelectionPath(methods));
        click(button(tab("Classes", TreeBrowser.class), "Methods"));
        waitUntil("the methods shown", () -> tree.isExpanded(methods));
        LoadedClassTreeNode main = onEdt(() -> {
            LoadedClassTreeNode node = (LoadedClassTreeNode) methods.getLastPathComponent();
            for (int i = 0; i < node.getChildCount(); i++) {
                if (((LoadedClassTreeNode) node.getChildAt(i)).getTitle().startsWith("main")) {
                    return (LoadedClassTreeNode) node.getChildAt(i);
                }
            }
            return null;
        });
        onEdt(() -> tree.setSelectionPath(methods.pathByAddingChild(main)));
        assertTrue("the stop line stays", gutterLine(gutter, 20).contains(">"));

        SourceViewPanel view = onEdt(() -> find(window.getContentPane(), SourceViewPanel.class, p -> true));
        click(SourceViewPanel.getCloseAllItem(view)); // Close All
        onEdt(() -> tree.setSelectionPath(target[0]));
        click(button(tab("Classes", TreeBrowser.class), "View Source"));
        waitUntil("its source", () -> onEdt(() -> find(view, CodeTextPane.class, p -> true) != null
                && find(view, CodeTextPane.class, p -> true).getText().contains("class BreakTarget")));
        menu("Kill");
        waitForStatus("exited with code 1");
    }

    @Test
    public void exitClosesEveryWindowAndLetsGoOfTheOpenFiles() throws Exception {
        open("TargetProgram.java");
        CodeTextPane code = onEdt(() -> find(window.getContentPane(), CodeTextPane.class, p -> p.isShowing()));
        waitUntil("the caret shown", () -> code.getCaret().isVisible());
        menu("Help on Threads");
        waitUntil("the help window", () -> LogOptionsHelpTest.helpWindow() != null);
        menu("Exit");
        // a window left or a caret still blinking would keep the program running
        waitUntil("every window closed, no caret blinking", () -> !code.getCaret().isVisible()
                && Arrays.stream(Window.getWindows()).noneMatch(Window::isDisplayable));
    }

    @Test
    public void theLocalsMenuShowsANumberInHexAndBackAndTheOriginalOrderReturns() throws Exception {
        LineNumberPane gutter = open("ValuesTarget.java");
        clickGutter(gutter, 18);
        launch(JDI + "ValuesTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ValuesTarget.add:18");
        JTable locals = tab("Locals", JTable.class);
        waitUntil("the local n", () -> rowOf(locals, "n") >= 0);
        popupItem(locals.getComponentPopupMenu(), "Show as Hex"); // nothing selected: nothing changes
        assertEquals("2", cell(locals, rowOf(locals, "n"), 1));
        int n = rowOf(locals, "n");
        onEdt(() -> locals.setRowSelectionInterval(n, n));
        popupItem(locals.getComponentPopupMenu(), "Show as Hex");
        waitUntil("n in hex", () -> !"2".equals(cell(locals, rowOf(locals, "n"), 1)));
        popupItem(locals.getComponentPopupMenu(), "Show as Decimal");
        waitUntil("n in decimal", () -> "2".equals(cell(locals, rowOf(locals, "n"), 1)));
        menu("Kill");
        waitForStatus("exited with code 1");
    }
}
