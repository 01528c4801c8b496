package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.selvelix.jdebugtool.ui.MainWindowTest.rowOf;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

// The inspector window's tab popup.
public class MenusTest extends WindowDriver {
    // a right click on the inspector's tabs; the popup it shows, or null
    static JPopupMenu rightClick(JTabbedPane tabs) throws Exception {
        onEdt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 10, 10, 1,
                    true, MouseEvent.BUTTON3));
            return null;
        });
        Thread.sleep(300);
        return onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JPopupMenu popup = w.isShowing() ? find(w, JPopupMenu.class, p -> p.isShowing()) : null;
                if (popup != null) {
                    return popup;
                }
            }
            return null;
        });
    }

    static TabbedWindow inspector() {
        for (Window w : Window.getWindows()) {
            if (w instanceof TabbedWindow && w.isShowing()) {
                return (TabbedWindow) w;
            }
        }
        return null;
    }

    // an object and an array page of it, in two tabs of the inspector
    TabbedWindow inspectTwice() throws Exception {
        ObjectInspectorPanel object = inspectTarget();
        TabbedWindow inspector = onEdt(() -> inspector());
        JTabbedPane tabs = TabbedWindow.getTabPane(inspector);
        int before = onEdt(() -> tabs.getTabCount());
        JTable fields = ObjectInspectorPanel.getTable(object);
        waitUntil("the field numbers", () -> rowOf(fields, "numbers") >= 0);
        int numbers = rowOf(fields, "numbers");
        onEdt(() -> fields.setRowSelectionInterval(numbers, numbers));
        click(ObjectInspectorPanel.getOpenItem(object));
        Container d = dialog("Array");
        click(button(d, "OK"));
        waitUntil("the array's tab", () -> tabs.getTabCount() == before + 1);
        return inspector;
    }

    @Test
    public void theInspectorTabPopupClosesOneTabThenAll() throws Exception {
        TabbedWindow inspector = inspectTwice();
        JTabbedPane tabs = TabbedWindow.getTabPane(inspector);
        int before = onEdt(() -> tabs.getTabCount());
        popupItem(rightClick(tabs), "Close");
        waitUntil("the array's tab closed", () -> tabs.getTabCount() == before - 1);
        assertEquals(ObjectInspectorPanel.class, onEdt(() -> tabs.getSelectedComponent().getClass()));
        popupItem(rightClick(tabs), "Close all");
        waitUntil("no tab left", () -> tabs.getTabCount() == 0);
    }

    @Test
    public void theInspectorTabPopupOpensTheInspectorHelp() throws Exception {
        JTabbedPane tabs = TabbedWindow.getTabPane(inspectTwice());
        popupItem(rightClick(tabs), "Help");
        waitUntil("the inspector page", () -> onEdt(() -> LogOptionsHelpTest.helpWindow() != null
                && "JDebugTool Help - inspector".equals(LogOptionsHelpTest.helpWindow().getTitle())));
    }

    // a right click where no tab is left shows no popup: there is nothing to close
    @Test
    public void noPopupOverAnEmptyInspector() throws Exception {
        TabbedWindow inspector = inspectTwice();
        JTabbedPane tabs = TabbedWindow.getTabPane(inspector);
        onEdt(() -> {
            inspector.closeAllTabs();
            return null;
        });
        assertNull(rightClick(tabs));
    }
}
