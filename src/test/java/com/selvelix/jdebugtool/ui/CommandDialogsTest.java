package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

// The dialogs of the Breakpoints menu, whose combo boxes keep what was typed.
public class CommandDialogsTest extends WindowDriver {




    // Opens the dialog from the menu and types the text into its first combo box.
    Dialog type(String item, String title, String text) throws Exception {
        menu(item);
        Dialog d = dialog(title);
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem(text));
        return d;
    }

    // Return in the dialog's first combo box
    static void pressEnter(Dialog d) {
        SwingUtilities.invokeLater(() -> ((JTextField) find(d, JComboBox.class, c -> true).getEditor().getEditorComponent())
                .postActionEvent());
    }

    static Object firstItem(Dialog d) throws Exception {
        return onEdt(() -> find(d, JComboBox.class, c -> true).getItemAt(0));
    }

    // the message a JOptionPane shows now
    static String message() throws Exception {
        AtomicReference<String> found = new AtomicReference<String>();
        waitUntil("a message", () -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() && w instanceof Dialog ? find((Dialog) w, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    found.set(String.valueOf(pane.getMessage()));
                    click(button((Dialog) w, "OK"));
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    @Test
    public void anExceptionBreakpointStopsTheTargetAndTheClassIsKept() throws Exception {
        Dialog d = type("Exception Breakpoints...", "Exception Breakpoints", "java.lang.IllegalStateException");
        click(button(d, "Add"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        Dialog again = type("Exception Breakpoints...", "Exception Breakpoints", "");
        assertEquals("java.lang.IllegalStateException", firstItem(again));
        onEdt(() -> again.dispose());
        JList exceptions = tab("Exceptions", JList.class);
        assertEquals("java.lang.IllegalStateException", onEdt(() -> ((ExceptionBreakpointItem) exceptions.getModel().getElementAt(0)).getLabel()));
        launch(JDI + "BreakTarget");
        waitForStatus("Caught java.lang.IllegalStateException thrown at " + JDI + "BreakTarget.main:12");
        JTable log = tab("Event Log", JTable.class);
        waitUntil("the exception in the event log", () -> LogOptionsHelpTest.rowContaining(log,
                "Caught java.lang.IllegalStateException thrown in " + JDI + "BreakTarget.main, thread ") >= 0);
    }

    @Test
    public void aMethodBreakpointStopsInTheMethodAndIsKept() throws Exception {
        Dialog d = type("Method Breakpoint...", "Method Breakpoint", "twice");
        click(button(d, "OK"));
        assertEquals("Type the method as class.method.", message());
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem(JDI + "BreakTarget.twice"));
        click(button(d, "OK"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        Dialog again = type("Method Breakpoint...", "Method Breakpoint", "");
        assertEquals(JDI + "BreakTarget.twice", firstItem(again));
        click(button(again, "Cancel"));
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
    }

    @Test
    public void aLineBreakpointStopsAtTheLine() throws Exception {
        Dialog d = type("Line Breakpoint...", "Line Breakpoint", JDI + "LaterTarget:32");
        click(button(d, "OK"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "LaterTarget.join:32");
    }

    @Test
    public void aWatchpointStopsWhereTheFieldIsWrittenUntilRemovedFromTheList() throws Exception {
        Dialog d = type("Watchpoint...", "Watchpoint", JDI + "BreakTarget");
        onEdt(() -> find(d, JTextField.class, f -> !(f.getParent() instanceof JComboBox)).setText("counter"));
        click(find(d, JRadioButton.class, b -> "Written".equals(b.getText())));
        click(button(d, "OK"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        Dialog again = type("Watchpoint...", "Watchpoint", "");
        assertEquals(JDI + "BreakTarget", firstItem(again));
        click(button(again, "Cancel"));
        launch(JDI + "BreakTarget");
        waitForStatus("Field " + JDI + "BreakTarget.counter");
        assertTrue(status().contains("BreakTarget.main:9"));
        // disabled in the breakpoint list, it stops the target no more; enabled with all, it stops at the next write of
        // counter; disabled with all, the last write passes
        JTable list = tab("Breakpoints", JTable.class);
        assertEquals("watch written", list.getModel().getValueAt(0, 1));
        onEdt(() -> list.setRowSelectionInterval(0, 0));
        popupItem(list.getComponentPopupMenu(), "Disable");
        waitUntil("the watchpoint disabled", () -> Boolean.FALSE.equals(list.getModel().getValueAt(0, 2)));
        popupItem(list.getComponentPopupMenu(), "Enable All");
        click(button(window.getContentPane(), "Resume"));
        waitForStatus("LaterTarget.run:27");
        popupItem(list.getComponentPopupMenu(), "Disable All");
        click(button(window.getContentPane(), "Resume"));
        waitForStatus("exited with code 0");
        popupItem(list.getComponentPopupMenu(), "Remove");
        waitUntil("the watchpoint gone", () -> list.getRowCount() == 0);
    }

    @Test
    public void aThreadBreakStopsWhenTheThreadStarts() throws Exception {
        Dialog d = type("Thread Breaks...", "Thread Breaks", "first");
        click(button(d, "Apply"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        Dialog again = type("Thread Breaks...", "Thread Breaks", "");
        assertEquals("first", firstItem(again));
        onEdt(() -> again.dispose());
        launch(JDI + "ThreadTarget");
        waitForStatus("Thread started: first");
    }

    @Test
    public void findFindsTheTextInTheFileShownKeepsItAndResetForgetsIt() throws Exception {
        open("BreakTarget.java");
        click(button(window.getContentPane(), "Find..."));
        Dialog d = dialog("Find");
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem("nowhere"));
        click(button(d, "Next"));
        assertEquals("Not found: nowhere", message());
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem("twice"));
        click(button(d, "Next"));
        waitUntil("the text found", () -> "twice".equals(
                find(window.getContentPane(), CodeTextPane.class, p -> p.isShowing()).getSelectedText()));
        // backward from the end of the file: its last "twice"
        CodeTextPane code = onEdt(() -> find(window.getContentPane(), CodeTextPane.class, p -> p.isShowing()));
        onEdt(() -> code.setCaretPosition(code.getDocument().getLength()));
        click(button(d, "Previous"));
        waitUntil("the last twice found", () -> code.getSelectionStart() == code.getText().lastIndexOf("twice")
                && "twice".equals(code.getSelectedText()));
        click(button(d, "Close"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        click(button(window.getContentPane(), "Find..."));
        Dialog again = dialog("Find");
        assertEquals("twice", firstItem(again));
        click(button(again, "Reset"));
        assertEquals(null, firstItem(again));
        onEdt(() -> again.dispose());
    }

    @Test
    public void toggleBreakpointAddsOneThatStopsTheTarget() throws Exception {
        Dialog d = type("Toggle Breakpoint...", "Toggle Breakpoint", JDI + "BreakTarget:9");
        click(button(d, "Enable/Disable"));
        assertEquals("No breakpoint at line 9.", message());
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem(JDI + "BreakTarget:20"));
        click(button(d, "Toggle"));
        waitUntil("the line kept", () -> (JDI + "BreakTarget:20").equals(firstItem(d)));
        click(button(d, "Close"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        LineNumberPane gutter = open("BreakTarget.java");
        assertTrue(gutterLine(gutter, 20).contains("*"));
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
    }

    @Test
    public void attachAttachesAndKeepsTheAddress() throws Exception {
        int port;
        int refused;
        try (ServerSocket free = new ServerSocket(0); ServerSocket other = new ServerSocket(0)) {
            port = free.getLocalPort();
            refused = other.getLocalPort();
        }
        Process target = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=127.0.0.1:" + port,
                "-cp", testClasses(), JDI + "TargetProgram", "wait").start();
        try {
            new BufferedReader(new InputStreamReader(target.getInputStream())).readLine();
            Dialog d = type("Attach...", "Attach", "localhost");
            pressEnter(d);
            assertEquals("Give the address as host:port.", message());
            onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem("localhost:" + refused));
            click(button(d, "OK"));
            Dialog error = dialog("Error");
            assertTrue(text(find(error, JTextArea.class, t -> true)).contains("Connection refused"));
            click(button(error, "Close"));
            waitForStatus("Not connected");
            pressEnter(type("Attach...", "Attach", "localhost:" + port));
            waitForStatus("localhost:" + port + " is running");
            assertFalse("one Return, one attach", onEdt(() -> StartTest.showing(ErrorDialog.class) != null));
            menu("Detach");
            waitForStatus("Disconnected from localhost:" + port);
            Dialog again = type("Attach...", "Attach", "");
            assertEquals("localhost:" + port, firstItem(again));
            click(button(again, "Clear"));
            waitUntil("the addresses forgotten", () -> firstItem(again) == null);
            click(button(again, "Cancel"));
        } finally {
            target.destroyForcibly();
        }
    }

    @Test
    public void launchKeepsTheMainClassLaunched() throws Exception {
        launch(JDI + "TargetProgram");
        waitForStatus("exited");
        menu("Launch...");
        Dialog d = dialog("Launch");
        assertEquals(JDI + "TargetProgram", firstItem(d));
        onEdt(() -> d.dispose());
    }
}
