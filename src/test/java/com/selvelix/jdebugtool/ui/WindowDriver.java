package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeModel;
import javax.swing.text.Element;
import javax.swing.JTree;
import javax.swing.JTextField;
import javax.swing.JTable;
import javax.swing.JLabel;
import javax.swing.JFileChooser;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.Rectangle;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import com.selvelix.jdebugtool.Main;

// Starts the program as Main does and acts on its windows as a user would: menus, buttons, tabs, dialogs.
public abstract class WindowDriver {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected DebugContext window;
    protected File settings;

    @Before
    public void start() throws Exception {
        settings = new File(folder.getRoot(), "settings");
        Main.main(new String[] {settings.getPath()});
        window = (DebugContext) StartTest.waitFor(DebugContext.class);
        assertNotNull("main window", window);
        waitUntil("the menus", () -> window.getJMenuBar() != null);
    }

    @After
    public void stop() throws Exception {
        for (Window w : Window.getWindows()) {
            if (w != window && w.isShowing()) {
                onEdt(() -> w.dispose());
            }
        }
        StartTest.close(window);
        // the inspector window is made once a run, for the first main window: the next test's window makes its own
        java.lang.reflect.Field inspector = InspectorLauncher.class.getDeclaredField("window");
        inspector.setAccessible(true);
        inspector.set(null, null);
    }

    protected static String testClasses() throws Exception {
        return new File(WindowDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    protected static void onEdt(Runnable r) throws Exception {
        onEdt(() -> {
            r.run();
            return null;
        });
    }

    protected static <T> T onEdt(Callable<T> c) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            return c.call();
        }
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (onEdt(condition)) {
                return;
            }
            Thread.sleep(50);
        }
        fail("waited in vain for " + what);
    }

    // The first component of type under root (a showing one, where several) that passes test.
    protected static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root instanceof JMenuItem ? ((JMenuItem) root).getComponents() : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    // Clicks later, so that a modal dialog the click opens does not hold the test.
    protected static void click(AbstractButton b) {
        assertNotNull("button", b);
        SwingUtilities.invokeLater(() -> b.doClick(0));
    }

    protected void menu(String text) throws Exception {
        JMenuBar bar = window.getJMenuBar();
        JMenuItem item = null;
        for (int i = 0; i < bar.getMenuCount() && item == null; i++) {
            for (Component c : bar.getMenu(i).getMenuComponents()) {
                if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                    item = (JMenuItem) c;
                }
            }
        }
        assertNotNull("menu item " + text, item);
        JMenuItem chosen = item;
        waitUntil(text + " enabled", () -> chosen.isEnabled());
        click(chosen);
    }

    protected static void popupItem(JPopupMenu popup, String text) {
        for (Component c : popup.getComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                click((JMenuItem) c);
                return;
            }
        }
        fail("no popup item " + text);
    }

    protected static Dialog dialog(String title) throws Exception {
        AtomicReference<Dialog> found = new AtomicReference<Dialog>();
        waitUntil("dialog " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                    found.set((Dialog) w);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    // Shows the tab of that title, in whichever tabbed pane of the window holds it.
    protected <T extends Component> T tab(String title, Class<T> type) throws Exception {
        return onEdt(() -> {
            JTabbedPane pane = find(window.getContentPane(), JTabbedPane.class, p -> p.indexOfTab(title) >= 0);
            assertNotNull("tab " + title, pane);
            pane.setSelectedIndex(pane.indexOfTab(title));
            Component c = pane.getComponentAt(pane.indexOfTab(title));
            return type.isInstance(c) ? type.cast(c) : find((Container) c, type, x -> true);
        });
    }

    protected static String text(JComponent c) throws Exception {
        return onEdt(() -> c instanceof javax.swing.text.JTextComponent
                ? ((javax.swing.text.JTextComponent) c).getText() : ((javax.swing.JLabel) c).getText());
    }

    protected static final String JDI = "com.selvelix.jdebugtool.jdi.";

    protected String status() throws Exception {
        return onEdt(() -> ((JLabel) ((BorderLayout) window.getContentPane().getLayout())
                .getLayoutComponent(BorderLayout.SOUTH)).getText());
    }

    protected void waitForStatus(String part) throws Exception {
        waitUntil("status " + part, () -> status().contains(part));
    }

    protected void launch(String main) throws Exception {
        menu("Launch...");
        Dialog d = dialog("Launch");
        onEdt(() -> {
            find(d, JTextField.class, f -> true).setText(main);
            find(d, JTextField.class, f -> f.getText().isEmpty()).setText("-cp " + testClasses());
            return null;
        });
        click(button(d, "OK"));
    }

    // Puts the tests' sources on the source path, and opens a file of it from the files tree.
    protected LineNumberPane open(String fileName) throws Exception {
        select(addSourceRoot(new File("src/test/java").getAbsoluteFile()), "com/selvelix/jdebugtool/jdi/" + fileName);
        waitUntil("the gutter", () -> find(window.getContentPane(), LineNumberPane.class, p -> p.isShowing()) != null);
        return onEdt(() -> find(window.getContentPane(), LineNumberPane.class, p -> p.isShowing()));
    }

    // Stops InspectTarget at line 13 and opens its local target in the inspector window; the object's tab
    protected ObjectInspectorPanel inspectTarget() throws Exception {
        clickGutter(open("InspectTarget.java"), 13);
        launch(JDI + "InspectTarget");
        waitForStatus("Breakpoint hit at " + JDI + "InspectTarget.main:13");
        JTable locals = tab("Locals", JTable.class);
        waitUntil("the local target", () -> MainWindowTest.rowOf(locals, "target") >= 0);
        int target = MainWindowTest.rowOf(locals, "target");
        onEdt(() -> locals.setRowSelectionInterval(target, target));
        click(button(window.getContentPane(), "Inspect"));
        JTabbedPane tabs = TabbedWindow.getTabPane((TabbedWindow) StartTest.waitFor(TabbedWindow.class));
        waitUntil("the object's tab", () -> onEdt(() -> tabs.getSelectedComponent() instanceof ObjectInspectorPanel));
        return onEdt(() -> (ObjectInspectorPanel) tabs.getSelectedComponent());
    }

    // Adds a directory to the source path (Add..., Apply); the files tree, once it shows the root
    protected JTree addSourceRoot(File directory) throws Exception {
        click(button(tab("Source Path", SourcePathPanel.class), "Add..."));
        Dialog chooser = dialog("Add Source Directory");
        onEdt(() -> {
            JFileChooser c = find(chooser, JFileChooser.class, x -> true);
            c.setSelectedFile(directory);
            c.approveSelection();
        });
        click(button(tab("Source Path", SourcePathPanel.class), "Apply"));
        JTree tree = tab("Files", JTree.class);
        waitUntil("a source root", () -> tree.getModel().getChildCount(tree.getModel().getRoot()) > 0);
        return tree;
    }

    // Selects the node of a path ("a/b/C.java") below the first source root
    protected static void select(JTree tree, String relativePath) throws Exception {
        onEdt(() -> {
            TreeModel model = tree.getModel();
            TreePath path = new TreePath(model.getRoot()).pathByAddingChild(model.getChild(model.getRoot(), 0));
            for (String name : relativePath.split("/")) {
                tree.expandPath(path);
                Object parent = path.getLastPathComponent();
                for (int i = 0; i < model.getChildCount(parent); i++) {
                    if (name.equals(model.getChild(parent, i).toString())) {
                        path = path.pathByAddingChild(model.getChild(parent, i));
                    }
                }
            }
            tree.setSelectionPath(path);
        });
    }

    protected static String gutterLine(LineNumberPane gutter, int line) throws Exception {
        return onEdt(() -> {
            Element e = gutter.getDocument().getDefaultRootElement().getElement(line - 1);
            return gutter.getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset()).trim();
        });
    }

    protected static void clickGutter(LineNumberPane gutter, int line) throws Exception {
        onEdt(() -> {
            Element e = gutter.getDocument().getDefaultRootElement().getElement(line - 1);
            Rectangle r = gutter.modelToView(e.getStartOffset());
            gutter.dispatchEvent(new MouseEvent(gutter, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    // every button shown under root lies inside it, where a user can reach it
    protected static boolean reachable(Container root, Container c) {
        for (Component child : c.getComponents()) {
            Rectangle r = SwingUtilities.convertRectangle(c, child.getBounds(), root);
            if (child instanceof AbstractButton && child.isShowing() && !new Rectangle(root.getSize()).contains(r)
                    || child instanceof Container && !reachable(root, (Container) child)) {
                return false;
            }
        }
        return true;
    }

    // a click on the header of column: ascending, with Shift descending
    protected static void clickHeader(JTable table, int column, boolean shift) throws Exception {
        onEdt(() -> table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), shift ? InputEvent.SHIFT_MASK : 0, table.getTableHeader().getHeaderRect(column).x + 5,
                5, 1, false)));
    }

    // the tooltip of the value cell of row
    protected static String tooltip(JTable table, int row) throws Exception {
        return onEdt(() -> {
            Rectangle r = table.getCellRect(row, 1, true);
            return table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 2, r.y + 2, 0, false));
        });
    }

    protected static String cell(JTable table, int row, int column) throws Exception {
        return onEdt(() -> String.valueOf(table.getModel().getValueAt(row, column)));
    }

    protected static int rowOf(JTable table, String name) throws Exception {
        return onEdt(() -> {
            for (int i = 0; i < table.getModel().getRowCount(); i++) {
                if (name.equals(String.valueOf(table.getModel().getValueAt(i, 0)))) {
                    return i;
                }
            }
            return -1;
        });
    }

    protected String console() throws Exception {
        return text(find(window.getContentPane(), LogPane.class, p -> true));
    }
}
