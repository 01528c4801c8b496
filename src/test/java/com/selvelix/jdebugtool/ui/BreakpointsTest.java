package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.Element;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

// Issue 11: exception breakpoints, watchpoints, thread start breaks, the breakpoint list and the location list.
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
        click(button(tab("Breakpoints", TablePanel.class), "Disable"));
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
        click(button(tab("Breakpoints", TablePanel.class), "Remove"));
        waitUntil("one breakpoint left", () -> list.getRowCount() == 1);
        menu("Kill");
        waitForStatus("exited with code");
    }
}
