package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.Element;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

// The console's Clear, the exception breakpoints, the evaluate window, the run control and the method trace.
public class OtherPanelsTest extends WindowDriver {

    // Puts the tests' sources on the source path, opens ValuesTarget.java and stops the target at line 18.
    void stopInValuesTarget() throws Exception {
        clickGutter(open("ValuesTarget.java"), 18);
        launch(JDI + "ValuesTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ValuesTarget.add:18");
    }

    // Opens BreakTarget.java and stops the target in twice, at line 20; the gutter
    LineNumberPane stopInTwice() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 20);
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
        return gutter;
    }


    @Test
    public void clearEmptiesTheConsole() throws Exception {
        launch(JDI + "TargetProgram");
        waitForStatus("exited with code 3");
        waitUntil("the output", () -> console().contains("hello from the target"));
        click(button(tab("Console", ClearablePanel.class), "Clear"));
        waitUntil("an empty console", () -> !console().contains("hello from the target"));
    }

    @Test
    public void anExceptionAddedInTheExceptionsTabStopsTheTarget() throws Exception {
        ExceptionBreakpointsPanel exceptions = tab("Exceptions", ExceptionBreakpointsPanel.class);
        click(button(exceptions, "Add..."));
        Dialog ask = dialog("Exception Breakpoint");
        onEdt(() -> find(ask, JTextField.class, f -> true).setText("java.lang.IllegalStateException"));
        click(button(ask, "OK"));
        JList list = onEdt(() -> find(exceptions, JList.class, l -> true));
        waitUntil("the entry", () -> list.getModel().getSize() == 1);
        launch(JDI + "BreakTarget");
        waitForStatus("Caught java.lang.IllegalStateException thrown at " + JDI + "BreakTarget.main:12");
        menu("Kill");
        waitForStatus("exited with code");
    }

    @Test
    public void evaluateShowsAValueAtAStopAndAnUnknownNameAsNoValue() throws Exception {
        stopInValuesTarget();
        menu("Evaluate...");
        Dialog evaluate = dialog("Evaluate");
        JTextField name = onEdt(() -> find(evaluate, JTextField.class, f -> true));
        JTextArea results = onEdt(() -> find(evaluate, JTextArea.class, a -> true));
        onEdt(() -> {
            name.setText("n");
            name.postActionEvent();
            name.setText("nothing");
            name.postActionEvent();
        });
        assertEquals("n = 2\nnothing = (no value)\n", text(results));
        click(button(evaluate, "Close"));
        waitUntil("the window closed", () -> !evaluate.isShowing());
        menu("Kill");
        waitForStatus("exited with code");
    }

    @Test
    public void runControlPausesAndRunsTheTarget() throws Exception {
        launch(JDI + "TargetProgram wait");
        waitForStatus("is running");
        menu("Run Control...");
        Dialog control = dialog("Run Control");
        click(button(control, "Pause"));
        waitForStatus("is suspended");
        click(button(control, "Run"));
        waitForStatus("is running");
        click(button(control, "Stop"));
        waitForStatus("exited with code 1");
    }

    @Test
    public void theMethodTraceOfAThreadIsClearedByClear() throws Exception {
        stopInValuesTarget();
        JTable threads = tab("Threads", JTable.class);
        waitUntil("the main thread", () -> threads.getModel().getRowCount() > 0);
        onEdt(() -> {
            for (int i = 0; i < threads.getModel().getRowCount(); i++) {
                if ("main".equals(String.valueOf(threads.getModel().getValueAt(i, 1)))) {
                    threads.getModel().setValueAt(Boolean.TRUE, i, 4);
                }
            }
        });
        click(button(window.getContentPane(), "Resume"));
        MethodTracePanel trace = tab("Method Trace", MethodTracePanel.class);
        JList lines = onEdt(() -> find(trace, JList.class, l -> true));
        waitUntil("check traced", () -> {
            for (int i = 0; i < lines.getModel().getSize(); i++) {
                if (String.valueOf(lines.getModel().getElementAt(i)).startsWith("> " + JDI + "ValuesTarget.check")) {
                    return true;
                }
            }
            return false;
        });
        click(button(trace, "Clear"));
        waitUntil("an empty trace", () -> lines.getModel().getSize() == 0);
    }

    String sourceText() throws Exception {
        return onEdt(() -> find(window.getContentPane(), CodeTextPane.class, p -> p.isShowing()).getText());
    }

    // the source view's Refresh reads a changed file again, the Files toolbar's Refresh a new file
    @Test
    public void refreshReadsAChangedFileAndTheFilesToolbarANewOne() throws Exception {
        File dir = folder.newFolder("src");
        Files.write(new File(dir, "A.java").toPath(), "class A {}\n".getBytes());
        JTree tree = addSourceRoot(dir);
        select(tree, "A.java");
        waitUntil("A.java shown", () -> sourceText().contains("class A"));
        Files.write(new File(dir, "A.java").toPath(), "class A { int changed; }\n".getBytes());
        click(button(onEdt(() -> find(window.getContentPane(), RefreshPanel.class, p -> true)), "Refresh"));
        waitUntil("A.java read again", () -> sourceText().contains("changed"));
        Files.write(new File(dir, "B.java").toPath(), "class B {}\n".getBytes());
        select(tree, "");
        click(button(tab("Files", ToolbarController.class), "Refresh"));
        select(tree, "B.java");
        waitUntil("B.java shown", () -> sourceText().contains("class B"));
    }

    // choosing the caller's frame in the Stack tab shows its locals
    @Test
    public void theStackTabShowsTheLocalsOfTheFrameChosen() throws Exception {
        stopInTwice();
        JTable locals = tab("Locals", JTable.class);
        waitUntil("twice's value", () -> MainWindowTest.rowOf(locals, "value") >= 0);
        JTable stack = tab("Stack", JTable.class);
        waitUntil("two frames", () -> stack.getRowCount() == 2);
        onEdt(() -> stack.setRowSelectionInterval(1, 1));
        waitUntil("main's args", () -> MainWindowTest.rowOf(locals, "args") >= 0);
        assertEquals(1, (int) onEdt(() -> stack.getSelectedRow()));
        menu("Kill");
        waitForStatus("exited with code");
        waitUntil("no frames left", () -> stack.getRowCount() == 0);
    }

    // the Stack tab's Locations shows its frames as a location list; Pop Frames takes the chosen frame off (main calls
    // twice again) and the status says where the thread is now; the stack empties when the target runs on
    @Test
    public void theStackShowsItsFramesAsLocationsAndPopsTheChosenOne() throws Exception {
        LineNumberPane gutter = stopInTwice();
        CallStackPanel stack = tab("Stack", CallStackPanel.class);
        JTable frames = CallStackPanel.getTable(stack);
        waitUntil("two frames", () -> frames.getRowCount() == 2);
        click(button(stack, "Locations"));
        JFrame[] locations = new JFrame[1];
        waitUntil("the frames as locations", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JFrame && w.isShowing() && "Locations".equals(((JFrame) w).getTitle())) {
                    locations[0] = (JFrame) w;
                    return find(((JFrame) w).getContentPane(), JTable.class, t -> true).getRowCount() == 2;
                }
            }
            return false;
        });
        assertTrue("readable, over the main window", onEdt(() -> locations[0].getWidth() >= 400 && locations[0].getHeight() >= 200
                && window.getBounds().contains(locations[0].getBounds().getLocation())));
        StartTest.close(locations[0]);
        assertFalse(onEdt(() -> locations[0].isDisplayable()));
        // main, the thread's first frame, cannot be popped, but the frame above it goes: main is left
        onEdt(() -> frames.setRowSelectionInterval(1, 1));
        popupItem((JPopupMenu) CallStackPanel.getPopFramesItem(stack).getParent(), "Pop Frames");
        assertEquals("Frame 1 cannot be popped", CommandDialogsTest.message());
        waitUntil("main alone", () -> frames.getRowCount() == 1 && "main".equals(cell(frames, 0, 2)));
        // main calls twice again
        click(button(window.getContentPane(), "Resume"));
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
        waitUntil("two frames", () -> frames.getRowCount() == 2);
        onEdt(() -> frames.setRowSelectionInterval(0, 0));
        popupItem((JPopupMenu) CallStackPanel.getPopFramesItem(stack).getParent(), "Pop Frames");
        waitForStatus("Frames popped, now at " + JDI + "BreakTarget.main:9");
        waitUntil("main alone", () -> frames.getRowCount() == 1 && "main".equals(cell(frames, 0, 2)));
        clickGutter(gutter, 20);
        click(button(window.getContentPane(), "Resume"));
        waitForStatus("exited with code 0");
        assertEquals(0, (int) onEdt(() -> frames.getRowCount()));
    }

    // the This tab's Inspect, usable once a field is chosen, opens that field in an inspector
    @Test
    public void theThisTabInspectsTheFieldChosen() throws Exception {
        stopInValuesTarget();
        ThisFieldsPanel panel = tab("This", ThisFieldsPanel.class);
        JTable fields = ThisFieldsPanel.getTable(panel);
        waitUntil("the field numbers", () -> MainWindowTest.rowOf(fields, "numbers") >= 0);
        AbstractButton inspect = button(panel, "Inspect");
        assertFalse(onEdt(() -> inspect.isEnabled()));
        int row = MainWindowTest.rowOf(fields, "numbers");
        onEdt(() -> fields.setRowSelectionInterval(row, row));
        click(inspect);
        assertNotNull(StartTest.waitFor(TabbedWindow.class));
        menu("Kill");
        waitForStatus("exited with code");
    }
}
