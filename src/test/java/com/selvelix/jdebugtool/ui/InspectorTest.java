package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static com.selvelix.jdebugtool.ui.MainWindowTest.cell;
import static com.selvelix.jdebugtool.ui.MainWindowTest.rowOf;

import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

// Values in depth, from the locals of a stopped target into the inspector window.
public class InspectorTest extends WindowDriver {
    TabbedWindow inspector() throws Exception {
        return (TabbedWindow) StartTest.waitFor(TabbedWindow.class);
    }

    static void edit(JTable table, int row, String text) throws Exception {
        onEdt(() -> {
            table.editCellAt(row, 1);
            ((JTextField) table.getEditorComponent()).setText(text);
            table.getCellEditor().stopCellEditing();
            return null;
        });
    }

    // Opens row of table with a click on its button (or its popup item).
    static void openRow(JTable table, int row, javax.swing.AbstractButton open) throws Exception {
        onEdt(() -> table.setRowSelectionInterval(row, row));
        click(open);
    }

    @Test
    public void anObjectAndAnArrayOpenInTheInspectorAndAFieldIsSet() throws Exception {
        // the local target into an inspector: its fields
        ObjectInspectorPanel object = inspectTarget();
        TabbedWindow inspector = inspector();
        JTabbedPane tabs = TabbedWindow.getTabPane(inspector);
        JTable fields = ObjectInspectorPanel.getTable(object);
        waitUntil("the field count", () -> rowOf(fields, "count") >= 0);
        assertEquals("3", cell(fields, rowOf(fields, "count"), 1));
        openRow(fields, rowOf(fields, "count"), ObjectInspectorPanel.getCopyItem(object));
        waitUntil("the name copied", () -> "count".equals(Toolkit.getDefaultToolkit().getSystemClipboard()
                .getData(DataFlavor.stringFlavor)));

        // toString of an object field, in the details window, also with the fields sorted by name
        clickHeader(fields, 0, false);
        assertEquals("note", cell(fields, 2, 0));
        openRow(fields, rowOf(fields, "note"), ObjectInspectorPanel.getDetailsItem(object));
        Dialog details = dialog("Details");
        waitUntil("the note's text", () -> text(find(details, JTextComponent.class, t -> true)).contains("a note"));

        // an array of 250 by pages of 100: the first page, then the next
        openRow(fields, rowOf(fields, "numbers"), ObjectInspectorPanel.getOpenItem(object));
        choosePage("[0..99]");
        waitUntil("the first page", () -> tabs.getTabCount() == 2 && tabs.getSelectedComponent() instanceof ArrayPagePanel);
        onEdt(() -> tabs.setSelectedIndex(0));
        openRow(fields, rowOf(fields, "numbers"), ObjectInspectorPanel.getOpenItem(object));
        choosePage("[100..199]");
        waitUntil("the next page", () -> tabs.getTabCount() == 3);
        JTable page = onEdt(() -> find((ArrayPagePanel) tabs.getSelectedComponent(), JTable.class, t -> true));
        waitUntil("its elements", () -> page.getRowCount() == 100);
        assertEquals("[150]", cell(page, 50, 0));
        assertEquals("7", cell(page, 50, 1));

        // a field set from the inspector; a value that is no int is not taken
        onEdt(() -> tabs.setSelectedIndex(0));
        edit(fields, rowOf(fields, "count"), "many");
        Thread.sleep(500);
        assertEquals("3", cell(fields, rowOf(fields, "count"), 1));
        edit(fields, rowOf(fields, "count"), "9");
        waitUntil("count set", () -> "9".equals(cell(fields, rowOf(fields, "count"), 1)));
        click(button(window.getContentPane(), "Resume"));
        waitUntil("the target's count", () -> console().contains("count 9"));
    }

    @Test
    public void anArrayPageSortsByItsHeaderInspectsAnElementAndRefreshes() throws Exception {
        ObjectInspectorPanel object = inspectTarget();
        JTabbedPane tabs = TabbedWindow.getTabPane(inspector());
        JTable fields = ObjectInspectorPanel.getTable(object);
        waitUntil("the field numbers", () -> rowOf(fields, "numbers") >= 0);
        openRow(fields, rowOf(fields, "numbers"), ObjectInspectorPanel.getOpenItem(object));
        choosePage("[100..199]");
        waitUntil("the page", () -> tabs.getTabCount() == 2);
        ArrayPagePanel view = onEdt(() -> (ArrayPagePanel) tabs.getSelectedComponent());
        JTable page = ArrayPagePanel.getTable(view);
        waitUntil("its elements", () -> page.getRowCount() == 100);
        assertEquals("[100]", cell(page, 0, 0));

        // shift-click on the Value header: descending, the 7 first with its index
        clickHeader(page, 1, true);
        assertEquals("[150]", cell(page, 0, 0));
        assertEquals("7", cell(page, 0, 1));

        // Inspect from the popup: the element of the row chosen (an int: in the details window)
        onEdt(() -> page.setRowSelectionInterval(0, 0));
        popupItem((JPopupMenu) ArrayPagePanel.getInspectItem(view).getParent(), "Inspect");
        Dialog details = dialog("Details");
        waitUntil("the element [150] = 7", () -> {
            String shown = text(find(details, JTextComponent.class, t -> true));
            return shown.contains("[150]") && shown.contains("7");
        });

        // Refresh: the order of the indices again
        click(button(view, "Refresh"));
        assertEquals("[100]", cell(page, 0, 0));
        assertEquals("7", cell(page, 50, 1));
    }

    void choosePage(String range) throws Exception {
        Dialog d = dialog("Array");
        onEdt(() -> find(d, JComboBox.class, c -> true).setSelectedItem(range));
        click(button(d, "OK"));
    }
}
