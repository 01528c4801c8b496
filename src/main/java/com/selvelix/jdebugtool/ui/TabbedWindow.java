/*
 * Hosts a tab pane, with tabs along the bottom, of array-page panels and object-inspector panels
 * inside a persistent frame. openRecord and openView add a tab, or select an existing tab that
 * shows the same record or object. The close methods and hideWindow dispose each panel they take
 * out of the pane, and setBusy and clearBusy set the window cursor. A popup menu built during
 * construction, plus root-pane key bindings, route close and help actions to listener objects that
 * are given this window; the static accessors at the end expose its private state. The
 * close-others item is switched on when a tab is added beside another, and off after closes that
 * leave one tab or none.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class TabbedWindow extends PersistentFrame {
    /**
     * Reused by updateTabTitle to build tooltips. It is cleared with setLength(0) before each use,
     * so text from an earlier call never carries over.
     */
    private final StringBuffer tooltipBuffer = new StringBuffer();
    private DebugContext owner;
    private JMenuItem closeOtherTabsItem;
    private JMenuItem closeAllTabsItem;
    private JMenuItem closeTabItem;
    private JMenuItem helpItem;
    private JTabbedPane tabPane;
    /**
     * Resource strings decoded once at class load and picked by index: 3, 0, 1 and 2 label the
     * popup items, 4 titles object tabs, 5 is the content-pane constraint, and 6 to 8 go to the
     * frame and the help binding.
     */
    private static String[] strings;

    static {
        strings = new String[] {
                decode("\u007d\u0078\u007d\u007f\u005b\u001e\u0075\u007e\u0060\u001e\\\u0061\u0066\u002c\u004a\u0056\u007d\u0061"), // "Close all but this"
                decode("\u007d\u0078\u007d\u007f\u005b\u001e\u0075\u007e\u0060"), // "Close all"
                decode("\u0076\u0071\u007e\u007c"), // "Help"
                decode("\u007d\u0078\u007d\u007f\u005b"), // "Close"
                decode("\u0071\u0076\u0078\u0069\u005d\u004a"), // "Object"
                decode("\u007d\u0071\u007c\u0078\u005b\u004c"), // "Center"
                decode("\u0077\u007a\u0061\u007c\u005b\u005d\u0060\u007d\u007e"), // "Inspector"
                decode("\u0057\u007a\u0061\u007c\u005b\u005d\u0060\u007d\u007e"), // "inspector"
                decode("\u0057\u007a\u0061\u007c\u005b\u005d\u0060\u007d\u007e") // "inspector"
        };
    }

    // Reverses the XOR encoding applied to the window's text resources.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends on the char's position modulo 5; for example, index 7 gives 7 % 5 =
            // 2 and key 18. XOR is its own inverse, so applying the same keys again restores the
            // input.
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share a single instance.
        return new String(chars).intern();
    }

    TabbedWindow(DebugContext owner) {
        super(owner, strings[6], strings[8], 350, 350);
        this.owner = owner;
        // createTabPane also builds the popup menu, so closeOtherTabsItem exists before openRecord
        // or openView can touch it.
        this.tabPane = this.createTabPane();
        // Uses Container.add(String, Component), so strings[5] is handed to the content pane's
        // layout as the placement name.
        this.getContentPane().add(strings[5], this.tabPane);
        HelpKeyBinding.bindHelpKey(owner, this.getRootPane(), strings[7]);
        // Ctrl+T, Ctrl+Shift+T and Ctrl+Alt+T match the accelerators shown on the popup items.
        // Registering them on the root pane with WHEN_IN_FOCUSED_WINDOW lets them fire anywhere in
        // the focused window while the popup is closed.
        this.getRootPane().registerKeyboardAction(
                new InspectorCloseTabListener(this, null),
                KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.getRootPane().registerKeyboardAction(
                new CloseAllTabsListener(this, null),
                KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.getRootPane().registerKeyboardAction(
                new CloseOtherTabsListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK | InputEvent.ALT_MASK, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Returns true if a new array-page tab was created, or false if a matching tab was selected
     * instead. On false, the passed record's node is released because the existing panel keeps its
     * own.
     */
    final boolean openRecord(ArrayPageTableModel record) {
        long timestamp = record.getStamp();
        int line = record.getLine();
        int depth = record.getDepth();
        int tabCount = this.tabPane.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            Component component = this.tabPane.getComponentAt(i);
            if (component instanceof ArrayPagePanel) {
                ArrayPagePanel page = (ArrayPagePanel) component;
                long existingStamp = page.getStamp();
                int existingLine = page.getLine();
                int existingDepth = page.getDepth();
                // A tab matches only on equal stamp, line and depth with a stamp above zero. A
                // record stamped 0 or below therefore always opens a new tab.
                if (existingStamp == timestamp && timestamp > 0L && existingLine == line && existingDepth == depth) {
                    this.tabPane.setSelectedIndex(i);
                    record.releaseNode();
                    return false;
                }
            }
        }

        ArrayPagePanel newView = new ArrayPagePanel(this.owner, this, record);
        String description = record.describe(false);
        String tooltip = description;
        // 32 is the space char. For example, a description of "abcdefgh xyz" is cut at index 8 to
        // "abcdefgh" and then to the 4-char title "abcd", while the tooltip keeps the full text.
        int spaceIndex = description.indexOf(32);
        if (spaceIndex > 0) {
            description = description.substring(0, spaceIndex);
        }
        if (description.length() > 4) {
            description = description.substring(0, 4);
        }

        this.tabPane.addTab(description, (Icon) null, newView, tooltip);
        this.tabPane.setSelectedComponent(newView);
        // Adding a second tab makes "close others" meaningful. Nothing here disables the item;
        // only the close methods do.
        if (this.tabPane.getComponentCount() > 1) {
            this.closeOtherTabsItem.setEnabled(true);
        }
        return true;
    }

    /**
     * Same find-or-create flow as openRecord, keyed only on the model's timestamp compared with
     * each inspector's identity. On a match the model is released and false is returned.
     */
    final boolean openView(InspectorFieldsTableModel model) {
        long targetIdentity = model.getTimeStamp();
        int tabCount = this.tabPane.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            Component component = this.tabPane.getComponentAt(i);
            if (component instanceof ObjectInspectorPanel) {
                long existingIdentity = ((ObjectInspectorPanel) component).getIdentity();
                if (existingIdentity == targetIdentity && existingIdentity > 0L) {
                    this.tabPane.setSelectedIndex(i);
                    model.release();
                    return false;
                }
            }
        }

        ObjectInspectorPanel inspector = new ObjectInspectorPanel(this.owner, model, this);
        // New inspector tabs start with the fixed strings[4] title and no tooltip; updateTabTitle
        // replaces both later.
        this.tabPane.addTab(strings[4], (Icon) null, inspector, (String) null);
        this.tabPane.setSelectedComponent(inspector);
        if (this.tabPane.getComponentCount() > 1) {
            this.closeOtherTabsItem.setEnabled(true);
        }
        return true;
    }

    /**
     * Sets the busy cursor and marks every array-page or inspector panel busy. Components of other
     * types are skipped.
     */
    final void setBusy() {
        this.setCursor(Cursors.BUSY);
        int count = this.tabPane.getComponentCount();

        for (int i = 0; i < count; i++) {
            Component c = this.tabPane.getComponentAt(i);
            if (c instanceof ArrayPagePanel) {
                ((ArrayPagePanel) c).markBusy();
            } else if (c instanceof ObjectInspectorPanel) {
                ((ObjectInspectorPanel) c).markBusy();
            }
        }
    }

    /**
     * Only restores the cursor and does not call anything on the panels.
     */
    final void clearBusy() {
        this.setCursor(Cursors.DEFAULT);
    }

    /**
     * With no methodName, both title and tooltip are the signature plus ';', untruncated.
     * Otherwise the tooltip is the normalized name, a space, the signature and ';', and the title
     * is the name cut to 4 chars, so a name normalized to "getValue" yields the title "getV".
     */
    final void updateTabTitle(ObjectInspectorPanel inspector, String methodName, String signature) {
        String title = null;
        String tooltip = null;
        if (methodName == null) {
            this.tooltipBuffer.setLength(0);
            this.tooltipBuffer.append(signature);
            this.tooltipBuffer.append(';');
            tooltip = this.tooltipBuffer.toString();
            title = tooltip;
        } else {
            title = TextUtils.normalize(methodName);
            this.tooltipBuffer.setLength(0);
            this.tooltipBuffer.append(title);
            this.tooltipBuffer.append(' ');
            this.tooltipBuffer.append(signature);
            this.tooltipBuffer.append(';');
            tooltip = this.tooltipBuffer.toString();
            if (title.length() > 4) {
                title = title.substring(0, 4);
            }
        }

        int count = this.tabPane.getComponentCount();

        // The tab is found by reference. If the inspector is no longer in the pane, nothing
        // changes.
        for (int i = 0; i < count; i++) {
            if (this.tabPane.getComponentAt(i) == inspector) {
                this.tabPane.setToolTipTextAt(i, tooltip);
                this.tabPane.setTitleAt(i, title);
                return;
            }
        }
    }

    @Override
    final void hideWindow() {
        // The parent's hide runs first; then every panel is disposed before the pane is emptied,
        // so no removed panel is left undisposed.
        super.hideWindow();
        int count = this.tabPane.getComponentCount();

        for (int i = 0; i < count; i++) {
            Component c = this.tabPane.getComponentAt(i);
            if (c instanceof ArrayPagePanel) {
                ((ArrayPagePanel) c).dispose();
            } else if (c instanceof ObjectInspectorPanel) {
                ((ObjectInspectorPanel) c).dispose();
            }
        }

        this.tabPane.removeAll();
    }

    final void closeOthers() {
        // With one tab or none there is nothing else to close.
        if (this.tabPane.getComponentCount() <= 1) {
            return;
        }

        Component component = this.tabPane.getSelectedComponent();
        int selectedIndex = this.tabPane.getSelectedIndex();
        if (component != null && selectedIndex >= 0) {
            // The title and tooltip are read before removeAll wipes the pane's per-tab data.
            String title = this.tabPane.getTitleAt(selectedIndex);
            String tooltip = this.tabPane.getToolTipTextAt(selectedIndex);
            int count = this.tabPane.getComponentCount();

            for (int i = 0; i < count; i++) {
                // Only the non-selected panels are disposed. The selected component survives
                // removeAll because it is kept in a local.
                if (selectedIndex != i) {
                    Component c = this.tabPane.getComponentAt(i);
                    if (c instanceof ArrayPagePanel) {
                        ((ArrayPagePanel) c).dispose();
                    } else if (c instanceof ObjectInspectorPanel) {
                        ((ObjectInspectorPanel) c).dispose();
                    }
                }
            }

            this.tabPane.removeAll();
            this.closeOtherTabsItem.setEnabled(false);
            // The kept component, title and tooltip go to a task queued on the event dispatch
            // thread, which runs after this handler returns.
            SwingUtilities.invokeLater(
                    new ReattachTabTask(this.tabPane, title, tooltip, component));
            this.setCursor(Cursors.DEFAULT);
        }
    }

    /**
     * Disposes each known panel, empties the pane, turns "close others" off and resets the cursor.
     */
    final void closeAllTabs() {
        int count = this.tabPane.getComponentCount();

        for (int i = 0; i < count; i++) {
            Component c = this.tabPane.getComponentAt(i);
            if (c instanceof ArrayPagePanel) {
                ((ArrayPagePanel) c).dispose();
            } else if (c instanceof ObjectInspectorPanel) {
                ((ObjectInspectorPanel) c).dispose();
            }
        }

        this.tabPane.removeAll();
        this.closeOtherTabsItem.setEnabled(false);
        this.setCursor(Cursors.DEFAULT);
    }

    final void closeCurrentTab() {
        // Only array-page and inspector panels are removed and disposed; a selected component of
        // any other type stays in place.
        Component component = this.tabPane.getSelectedComponent();
        if (component == null) {
            return;
        }

        if (component instanceof ArrayPagePanel) {
            ArrayPagePanel page = (ArrayPagePanel) component;
            this.tabPane.remove(page);
            page.dispose();
        } else if (component instanceof ObjectInspectorPanel) {
            ObjectInspectorPanel inspector = (ObjectInspectorPanel) component;
            this.tabPane.remove(inspector);
            inspector.dispose();
        }

        // Once one tab or none remains, "close others" is turned off.
        if (this.tabPane.getComponentCount() <= 1) {
            this.closeOtherTabsItem.setEnabled(false);
        }
    }

    private final JTabbedPane createTabPane() {
        // The field is set here as well as by the constructor's assignment of the return value.
        // The mouse listener is given this window and the popup menu it shows.
        this.tabPane = new JTabbedPane(JTabbedPane.BOTTOM);
        this.tabPane.addMouseListener(new NonEmptyPopupMouseListener(this, this.createPopupMenu()));
        return this.tabPane;
    }

    private final JPopupMenu createPopupMenu() {
        // One listener instance serves all four menu items.
        InspectorTabMenuListener listener = new InspectorTabMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu();
        this.closeTabItem = new JMenuItem(strings[3], KeyEvent.VK_C);
        this.closeTabItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK, false));
        this.closeTabItem.addActionListener(listener);
        menu.add(this.closeTabItem);
        this.closeOtherTabsItem = new JMenuItem(strings[0], KeyEvent.VK_B);
        // Starts disabled because the pane is empty when the menu is built.
        this.closeOtherTabsItem.setEnabled(false);
        this.closeOtherTabsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK | InputEvent.ALT_MASK, false));
        this.closeOtherTabsItem.addActionListener(listener);
        menu.add(this.closeOtherTabsItem);
        this.closeAllTabsItem = new JMenuItem(strings[1], KeyEvent.VK_A);
        this.closeAllTabsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK, false));
        this.closeAllTabsItem.addActionListener(listener);
        menu.add(this.closeAllTabsItem);
        menu.addSeparator();
        this.helpItem = new JMenuItem(strings[2], KeyEvent.VK_H);
        // F1 with no modifiers is shown as the help item's accelerator.
        this.helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        this.helpItem.addActionListener(listener);
        menu.add(this.helpItem);
        return menu;
    }

    /**
     * Static accessors give code in this package, given a window reference, read access to these
     * private fields.
     */
    static JTabbedPane getTabPane(TabbedWindow window) {
        return window.tabPane;
    }

    static JMenuItem getCloseOtherTabsItem(TabbedWindow window) {
        return window.closeOtherTabsItem;
    }

    static JMenuItem getCloseAllTabsItem(TabbedWindow window) {
        return window.closeAllTabsItem;
    }

    static JMenuItem getCloseTabItem(TabbedWindow window) {
        return window.closeTabItem;
    }

    static JMenuItem getHelpItem(TabbedWindow window) {
        return window.helpItem;
    }

    static DebugContext getOwner(TabbedWindow window) {
        return window.owner;
    }

}
