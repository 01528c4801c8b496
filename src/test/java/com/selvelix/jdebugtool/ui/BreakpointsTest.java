package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.Element;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

// Exception breakpoints, watchpoints, thread start breaks, the breakpoint list and the location list.
public class BreakpointsTest extends WindowDriver {




    // fills the text fields of a dialog in their order, then OK
    void answer(String title, String... texts) throws Exception {
        Dialog d = dialog(title);
        onEdt(() -> {
            for (String text : texts) {
                find(d, JTextField.class, f -> f.getText().isEmpty()).setText(text);
            }
            return null;
        });
        click(button(d, "OK"));
        waitUntil(title + " closed", () -> !d.isShowing());
    }




    static int rowWith(JTable table, int column, String text) throws Exception {
        return onEdt(() -> {
            for (int i = 0; i < table.getRowCount(); i++) {
                if (String.valueOf(table.getModel().getValueAt(i, column)).contains(text)) {
                    return i;
                }
            }
            return -1;
        });
    }

    static boolean contains(Container root, String text) {
        return find(root, JLabel.class, l -> l.getText() != null && l.getText().contains(text)) != null;
    }

    @Test
    public void aBreakpointDisabledInItsListIsNotHitRemovedItIsGoneAndTheLocationListJumps() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 9);
        clickGutter(gutter, 20);
        JTable breakpoints = tab("Breakpoints", JTable.class);
        waitUntil("two breakpoints", () -> breakpoints.getRowCount() == 2);
        onEdt(() -> breakpoints.setRowSelectionInterval(0, 0));
        choose("Disable");
        waitUntil("disabled", () -> Boolean.FALSE.equals(breakpoints.getModel().getValueAt(0, 2)));
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");

        JTable locations = tab("Locations", JTable.class);
        waitUntil("the frames", () -> locations.getRowCount() == 2);
        assertEquals("BreakTarget.java:20", String.valueOf(locations.getModel().getValueAt(0, 3)));
        int main = rowWith(locations, 3, "BreakTarget.java:9");
        onEdt(() -> locations.setRowSelectionInterval(main, main));
        waitUntil("the caller's line", () -> gutterLine(gutter, 9).contains(">") && !gutterLine(gutter, 20).contains(">"));

        JTable list = tab("Breakpoints", JTable.class);
        onEdt(() -> list.setRowSelectionInterval(1, 1));
        choose("Remove");
        waitUntil("one breakpoint left", () -> list.getRowCount() == 1);
        menu("Kill");
        waitForStatus("exited with code");
        waitUntil("pending again, no stop line", () -> "pending".equals(list.getModel().getValueAt(0, 1))
                && !gutterLine(gutter, 9).contains(">"));
    }

    // the breakpoint list's popup, as a right click on the list shows it
    JTable breakpointList() throws Exception {
        return tab("Breakpoints", JTable.class);
    }

    void choose(String item) throws Exception {
        JTable list = breakpointList();
        JMenuItem chosen = onEdt(() -> find(list.getComponentPopupMenu(), JMenuItem.class, m -> item.equals(m.getText())));
        click(chosen);
    }

    @Test
    public void theGutterMarkFollowsABreakpointDisabledEnabledAndRemovedFromTheListsPopup() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 9);
        clickGutter(gutter, 20);
        JTable list = breakpointList();
        waitUntil("two breakpoints", () -> list.getRowCount() == 2);
        JMenuItem remove = onEdt(() -> find(list.getComponentPopupMenu(), JMenuItem.class, m -> "Remove".equals(m.getText())));
        assertFalse("Remove without a selection", onEdt(() -> remove.isEnabled()));
        int row = rowWith(list, 0, ":9");
        onEdt(() -> list.setRowSelectionInterval(row, row));
        choose("Disable");
        waitUntil("line 9 disabled", () -> gutterLine(gutter, 9).contains("-") && Boolean.FALSE.equals(list.getValueAt(row, 2)));
        choose("Enable");
        waitUntil("line 9 enabled", () -> gutterLine(gutter, 9).contains("*"));
        choose("Remove");
        waitUntil("line 9 gone", () -> list.getRowCount() == 1 && !gutterLine(gutter, 9).contains("*"));
        assertTrue(gutterLine(gutter, 20).contains("*"));
    }

    @Test
    public void breakpointsDisabledAllAreNotHitAndRemovedAllAreGone() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 9);
        clickGutter(gutter, 20);
        JTable list = breakpointList();
        waitUntil("two breakpoints", () -> list.getRowCount() == 2);
        choose("Disable All");
        waitUntil("both disabled", () -> gutterLine(gutter, 9).contains("-") && gutterLine(gutter, 20).contains("-")
                && Boolean.FALSE.equals(list.getValueAt(0, 2)) && Boolean.FALSE.equals(list.getValueAt(1, 2)));
        launch(JDI + "BreakTarget");
        waitForStatus("exited with code");
        choose("Enable All");
        waitUntil("both enabled", () -> gutterLine(gutter, 9).contains("*") && gutterLine(gutter, 20).contains("*"));
        choose("Remove All");
        waitUntil("none left", () -> list.getRowCount() == 0 && !gutterLine(gutter, 9).contains("*")
                && !gutterLine(gutter, 20).contains("*"));
    }

    @Test
    public void aClickOnAHeaderSortsTheListAndOriginalOrderRestoresIt() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 9);
        clickGutter(gutter, 20);
        JTable list = breakpointList();
        waitUntil("two breakpoints", () -> list.getRowCount() == 2);
        String first = cell(list, 0, 0);
        onEdt(() -> {
            Rectangle r = list.getTableHeader().getHeaderRect(0);
            list.getTableHeader().dispatchEvent(new MouseEvent(list.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        waitUntil("sorted by text", () -> !first.equals(cell(list, 0, 0)));
        assertTrue(cell(list, 0, 0).compareToIgnoreCase(cell(list, 1, 0)) < 0);
        choose("Original Order");
        waitUntil("the engine's order", () -> first.equals(cell(list, 0, 0)));
    }

    @Test
    public void goToSourceShowsTheFileOfTheSelectedBreakpoint() throws Exception {
        LineNumberPane breakTarget = open("BreakTarget.java");
        clickGutter(breakTarget, 20);
        JTable list = breakpointList();
        waitUntil("one breakpoint", () -> list.getRowCount() == 1);
        launch(JDI + "BreakTarget");
        waitForStatus("Breakpoint hit at " + JDI + "BreakTarget.twice:20");
        LineNumberPane other = open("ThreadTarget.java");
        onEdt(() -> list.setRowSelectionInterval(0, 0));
        choose("Go to Source");
        waitUntil("BreakTarget.java shown", () -> breakTarget.isShowing() && !other.isShowing());
        menu("Kill");
        waitForStatus("exited with code");
    }

    @Test
    public void copyPutsTheSelectedBreakpointOnTheClipboard() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 20);
        JTable list = breakpointList();
        waitUntil("one breakpoint", () -> list.getRowCount() == 1);
        onEdt(() -> list.setRowSelectionInterval(0, 0));
        choose("Copy");
        String row = cell(list, 0, 0) + "\t" + cell(list, 0, 1) + "\t" + cell(list, 0, 2) + "\n";
        waitUntil("the row copied", () -> row.equals(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)));
    }

    @Test
    public void saveWritesTheListToAFile() throws Exception {
        LineNumberPane gutter = open("BreakTarget.java");
        clickGutter(gutter, 9);
        clickGutter(gutter, 20);
        JTable list = breakpointList();
        waitUntil("two breakpoints", () -> list.getRowCount() == 2);
        File file = new File(folder.getRoot(), "breakpoints.txt");
        choose("Save...");
        Dialog d = dialog("Save");
        onEdt(() -> {
            JFileChooser c = find(d, JFileChooser.class, x -> true);
            c.setSelectedFile(file);
            c.approveSelection();
        });
        waitUntil("the file", () -> file.exists() && Files.readAllLines(file.toPath()).size() == 2);
        assertTrue(Files.readAllLines(file.toPath()).get(0).startsWith(cell(list, 0, 0) + "\t" + cell(list, 0, 1)));
    }
}
