package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Dialog;

import javax.swing.JTable;

import org.junit.Test;

// The Threads window lists the target's threads and makes one the current thread.
public class ThreadWindowTest extends WindowDriver {

    private ThreadsWindow threadsWindow() throws Exception {
        menu("Show Threads Window");
        return (ThreadsWindow) StartTest.waitFor(ThreadsWindow.class);
    }

    private static int rowNamed(JTable table, String name) throws Exception {
        return onEdt(() -> {
            for (int i = 0; i < table.getModel().getRowCount(); i++) {
                if (name.equals(String.valueOf(table.getModel().getValueAt(i, 2)))) {
                    return i;
                }
            }
            return -1;
        });
    }

    @Test
    public void theWindowListsTheThreadsAndMakesTheSelectedOneCurrent() throws Exception {
        clickGutter(open("ValuesTarget.java"), 18);
        launch(JDI + "ValuesTarget");
        waitForStatus("Breakpoint hit at " + JDI + "ValuesTarget.add:18");
        ThreadsWindow frame = threadsWindow();
        JTable table = onEdt(() -> find(frame.getContentPane(), JTable.class, t -> true));
        waitUntil("the main thread", () -> rowNamed(table, "main") >= 0);
        int main = rowNamed(table, "main");
        onEdt(() -> table.setRowSelectionInterval(main, main));
        menuOf(frame, "Make Current");
        waitForStatus("add:18");
        menu("Kill");
        waitForStatus("exited with code");
    }

    @Test
    public void theColumnsDialogHidesAColumn() throws Exception {
        ThreadsWindow frame = threadsWindow();
        JTable table = onEdt(() -> find(frame.getContentPane(), JTable.class, t -> true));
        assertEquals(3, (int) onEdt(() -> table.getColumnCount()));
        menuOf(frame, "Columns...");
        Dialog columns = dialog("Columns of Threads");
        click(onEdt(() -> find(columns, javax.swing.JCheckBox.class, b -> "ID".equals(b.getText()))));
        click(button(columns, "OK"));
        waitUntil("the ID column hidden", () -> table.getColumnCount() == 2);
        assertEquals("Status", String.valueOf(onEdt(() -> table.getColumnModel().getColumn(0).getHeaderValue())));
        menuOf(frame, "Close");
        waitUntil("the window closed", () -> !frame.isShowing());
    }

    private static void menuOf(ThreadsWindow frame, String text) throws Exception {
        click(onEdt(() -> find(frame.getJMenuBar().getMenu(0).getPopupMenu(), javax.swing.JMenuItem.class,
                i -> text.equals(i.getText()))));
    }
}
