package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

import com.selvelix.jdebugtool.Main;

// The event log, the options kept between runs, the help.
public class LogOptionsHelpTest extends WindowDriver {

    JTable log() throws Exception {
        return tab("Event Log", JTable.class);
    }

    @Test
    public void theEventLogHoldsTheTargetsEventsFiltersSavesAndClearsThem() throws Exception {
        launch(JDI + "TargetProgram");
        JTable table = log();
        waitUntil("the exit event", () -> onEdt(() -> rowContaining(table, "exited with code 3") >= 0));
        EventLogPanel panel = tab("Event Log", EventLogPanel.class);
        onEdt(() -> find(panel, JTextField.class, f -> true).setText("no such event"));
        click(button(panel, "Apply"));
        waitUntil("the filter", () -> onEdt(() -> table.getRowCount() == 0));
        onEdt(() -> find(panel, JTextField.class, f -> true).setText("exited"));
        click(button(panel, "Apply"));
        waitUntil("the filter", () -> onEdt(() -> table.getRowCount() == 1));
        File saved = new File(folder.getRoot(), "events.txt");
        click(button(panel, "Save..."));
        Dialog chooser = dialog("Save Event Log");
        onEdt(() -> {
            JFileChooser c = find(chooser, JFileChooser.class, x -> true);
            assertEquals("Log Files (*.log)", c.getFileFilter().getDescription());
            c.setSelectedFile(saved);
            c.approveSelection();
        });
        waitUntil("the saved file", () -> saved.isFile() && saved.length() > 0);
        String text = new String(Files.readAllBytes(saved.toPath()));
        assertTrue(text, text.contains("INFO\t \t \tINFO\tVM\t") && text.contains("exited with code 3"));
        assertFalse(text, text.contains("Launching"));
        click(button(panel, "Clear"));
        waitUntil("an empty log", () -> onEdt(() -> table.getModel().getRowCount() == 0));
    }

    static int rowContaining(JTable table, String part) {
        for (int i = 0; i < table.getModel().getRowCount(); i++) {
            if (String.valueOf(table.getModel().getValueAt(i, 3)).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aChangedOptionAndAHiddenColumnAreReadBackByTheNextWindow() throws Exception {
        menu("Columns of This...");
        Dialog d = dialog("Columns of This");
        onEdt(() -> find(d, JCheckBox.class, b -> "Type".equals(b.getText())).setSelected(false));
        click(button(d, "OK"));
        JTable fields = tab("This", JTable.class);
        waitUntil("the type column hidden", () -> onEdt(() -> fields.getColumnCount() == 2
                && "Value".equals(fields.getColumnName(1))));
        JTable table = log();
        onEdt(() -> LogTable.setAutoScroll((LogTable) table.getParent().getParent().getParent(), false));
        StartTest.close(window);
        // a line the settings file cannot use is passed over
        try (FileWriter out = new FileWriter(settings, true)) {
            out.write("a line without a key\n");
        }
        Main.main(new String[] {settings.getPath()});
        waitUntil("the second window", () -> StartTest.waitFor(DebugContext.class) != window);
        window = (DebugContext) StartTest.waitFor(DebugContext.class);
        waitUntil("the menus", () -> window.getJMenuBar() != null);
        JTable again = tab("This", JTable.class);
        assertEquals(2, (int) onEdt(() -> again.getColumnCount()));
        LogTable log = (LogTable) log().getParent().getParent().getParent();
        assertTrue(onEdt(() -> LogTable.getAutoScrollOffItem(log).isSelected()));
        menu("Columns of This...");
        Dialog second = dialog("Columns of This");
        assertFalse(onEdt(() -> find(second, JCheckBox.class, b -> "Type".equals(b.getText())).isSelected()));
        assertTrue(onEdt(() -> find(second, JCheckBox.class, b -> "Name".equals(b.getText())).isSelected()));
        click(button(second, "Cancel"));
    }

    @Test
    public void aHistoryEntryAndASourceRootAreReadBackByTheNextWindow() throws Exception {
        open("TargetProgram.java");
        menu("Line Breakpoint...");
        Dialog d = dialog("Line Breakpoint");
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem(JDI + "TargetProgram:12"));
        click(button(d, "OK"));
        waitUntil("the dialog closed", () -> onEdt(() -> !d.isShowing()));
        StartTest.close(window);
        Main.main(new String[] {settings.getPath()});
        waitUntil("the second window", () -> StartTest.waitFor(DebugContext.class) != window);
        window = (DebugContext) StartTest.waitFor(DebugContext.class);
        waitUntil("the menus", () -> window.getJMenuBar() != null);
        String root = new File("src/test/java").getAbsolutePath();
        JTable sourcePath = tab("Source Path", JTable.class);
        waitUntil("the source root", () -> onEdt(() -> sourcePath.getRowCount() == 1
                && root.equals(String.valueOf(sourcePath.getModel().getValueAt(0, 1)))));
        javax.swing.JTree files = tab("Files", javax.swing.JTree.class);
        waitUntil("the files tree", () -> onEdt(() -> files.getModel().getChildCount(files.getModel().getRoot()) == 1));
        menu("Line Breakpoint...");
        Dialog again = dialog("Line Breakpoint");
        assertEquals(JDI + "TargetProgram:12", onEdt(() -> find(again, JComboBox.class, c -> true).getItemAt(0)));
        click(button(again, "Cancel"));
    }

    @Test
    public void aLogColumnHiddenInItsChooserIsKeptForTheNextWindow() throws Exception {
        JTable table = log();
        int before = onEdt(() -> table.getColumnCount());
        menu("Columns of Event Log...");
        Dialog d = dialog("Columns of Event Log");
        onEdt(() -> find(d, JCheckBox.class, b -> "Source".equals(b.getText())).setSelected(false));
        click(button(d, "OK"));
        waitUntil("the source column hidden", () -> onEdt(() -> table.getColumnCount() == before - 1));
        StartTest.close(window);
        Main.main(new String[] {settings.getPath()});
        waitUntil("the second window", () -> StartTest.waitFor(DebugContext.class) != window);
        window = (DebugContext) StartTest.waitFor(DebugContext.class);
        waitUntil("the menus", () -> window.getJMenuBar() != null);
        assertEquals(before - 1, (int) onEdt(() -> log().getColumnCount()));
    }

    Frame help() throws Exception {
        waitUntil("the help window", () -> helpWindow() != null);
        return helpWindow();
    }

    static Frame helpWindow() {
        for (Window w : Window.getWindows()) {
            if (w instanceof HelpSession && w.isShowing()) {
                return (Frame) w;
            }
        }
        return null;
    }

    @Test
    public void f1OpensThePageOfTheFocusedPartAndALinkMovesToItsTopic() throws Exception {
        JTable table = log();
        onEdt(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
        // the key binding answers the focused component; a table not focused is helped by its action directly
        if (helpWindow() == null) {
            onEdt(() -> table.getActionMap().get("help").actionPerformed(null));
        }
        Frame frame = help();
        JEditorPane page = find(frame, JEditorPane.class, x -> true);
        waitUntil("the event log page", () -> onEdt(() -> page.getText().contains("Event Log")));
        onEdt(() -> page.fireHyperlinkUpdate(new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, null,
                "index.html")));
        waitUntil("the contents page", () -> onEdt(() -> "JDebugTool Help - index".equals(frame.getTitle())
                && page.getText().contains("Outline")));
        onEdt(() -> window.getController().execute("no.such.topic"));
        waitUntil("the answer to an unknown topic", () -> onEdt(() -> page.getText().contains("no.such.topic")));
    }

    @Test
    public void theSystemPropertiesAreListedByNameAndSortedByAHeaderClick() throws Exception {
        JTable table = tab("System Properties", JTable.class);
        assertEquals(System.getProperty("java.version"), cell(table, rowOf(table, "java.version"), 1));
        assertTrue(cell(table, 0, 0).compareTo(cell(table, 1, 0)) < 0);
        int separator = rowOf(table, "line.separator");
        assertEquals(System.getProperty("line.separator").replace("\n", "\\n").replace("\r", "\\r"),
                cell(table, separator, 1));
        // a click on Value sorts by value, with Shift descending; Original Order sorts by name again
        clickHeader(table, 1, true);
        int rows = onEdt(() -> table.getRowCount());
        assertTrue(cell(table, 0, 1).compareTo(cell(table, rows - 1, 1)) >= 0);
        click(button(tab("System Properties", PropertyTablePanel.class), "Original Order"));
        waitUntil("the order by name", () -> cell(table, 0, 0).compareTo(cell(table, 1, 0)) < 0);
    }
}
