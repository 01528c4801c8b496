package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.text.StyleContext;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.SourceLocation;
import com.selvelix.jdebugtool.jdi.ScopeNode;
import com.selvelix.jdebugtool.jdi.SignatureNode;

// The source view and debug control: the open source files as tabs (EditorHost), the toolbar that steps, suspends
// and resumes the target and finds in the source, and the tabs' popup; it shows where the target stopped.
final class SourceViewPanel extends JPanel {
    private static final String[] BUTTON_TEXTS = {"Resume Thread", "Step Into", "Step Over", "Step Out", "Suspend",
            "Suspend Thread", "Resume", "Find...", "Find Next", "Find Previous", "Go to Line...", "Current Line",
            "Toggle Breakpoint", "Close"};

    private DebugContext context;
    private DebugSession session;
    private TreePanel outline;
    private StyleContext styles;
    private final JavaKeywordSet keywords = new JavaKeywordSet();
    // file path -> the breakpoint marks of the file (EditorHost)
    private final Map marks = new HashMap();
    // outer class name -> the path of its file, once opened; till then, the class name keys its marks
    private final Map classPaths = new HashMap();
    private final JTabbedPane tabs = new JTabbedPane();
    private final JButton[] buttons = new JButton[BUTTON_TEXTS.length];
    private JMenuItem closeItem;
    private JMenuItem closeOthersItem;
    private JMenuItem closeAllItem;
    private JMenuItem helpItem;
    private JMenuItem removeBreakpointsItem;
    private String findText;
    private boolean selectionPresent;
    // where the target stopped last
    private EditorHost stopHost;
    private int stopLine;
    // the go-to-line dialog, kept with the lines gone to
    private GoToLineDialog lines;
    // the Find dialog, kept with the texts found
    private FindDialog finder;

    SourceViewPanel(DebugContext context, DebugSession session, TreePanel outline, StyleContext styles) {
        super(new BorderLayout());
        this.context = context;
        this.session = session;
        this.outline = outline;
        this.styles = styles;
        outline.setOwner(this);

        // two rows, so that every button can be reached: run control, then find and go to
        JPanel toolbars = new JPanel(new GridLayout(2, 1));
        JToolBar toolbar = null;
        SourceViewToolbarListener listener = new SourceViewToolbarListener(this, null);
        for (int i = 0; i < buttons.length; i++) {
            if (i == 0 || i == 7) {
                toolbar = new JToolBar();
                toolbar.setFloatable(false);
                toolbars.add(toolbar);
            }
            buttons[i] = new JButton(BUTTON_TEXTS[i]);
            buttons[i].addActionListener(listener);
            toolbar.add(buttons[i]);
            if (i == 11) {
                toolbar.addSeparator();
            }
        }
        add(toolbars, BorderLayout.NORTH);

        tabs.addChangeListener(new StateChangeListener(this, null));
        tabs.addMouseListener(new SourceTabsPopupMouseListener(this, createPopupMenu()));
        add(tabs, BorderLayout.CENTER);
        HelpKeyBinding.bindHelpKey(context, this, "source");
    }

    private JPopupMenu createPopupMenu() {
        JPopupMenu menu = new JPopupMenu();
        SourceTabsMenuListener listener = new SourceTabsMenuListener(this, null);
        closeItem = Util.addItem(menu, "Close", listener);
        closeOthersItem = Util.addItem(menu, "Close Others", listener);
        closeAllItem = Util.addItem(menu, "Close All", listener);
        menu.addSeparator();
        Util.addItem(menu, "Reload", new ReloadButtonListener(this, null));
        Util.addItem(menu, "Reload All", new RefreshButtonListener(this, null));
        menu.addSeparator();
        Util.addItem(menu, "Enable Breakpoints", new SourceViewToggleListener(this, null));
        Util.addItem(menu, "Disable Breakpoints", new DisableActionListener(this, null));
        removeBreakpointsItem = Util.addItem(menu, "Remove Breakpoints", listener);
        menu.addSeparator();
        helpItem = Util.addItem(menu, "Help", listener);
        return menu;
    }

    // Shows a source location: the file's tab (opened from file when open allows it; with no file, a tab whose class
    // is the location's), its line scrolled to 1/ratio of the view, and unless plain, marked as where the target is.
    final void show(boolean flag, boolean open, boolean plain, SourceLocation where, File file, int ratio) {
        EditorHost host = findHost(file, where.getTypeName());
        if (host == null) {
            if (!open || file == null) {
                return;
            }
            Map fileMarks = (Map) marks.get(file.getPath());
            if (fileMarks == null) {
                String outer = outerClass(where.getTypeName());
                fileMarks = marks.containsKey(outer) ? (Map) marks.remove(outer) : new HashMap();
                marks.put(file.getPath(), fileMarks);
                classPaths.put(outer, file.getPath());
            }
            try {
                host = new EditorHost(context, session, this, styles, keywords, file, where.getTypeName(), fileMarks);
            } catch (IOException e) {
                report("Cannot read " + file + ": " + e.getMessage());
                return;
            }
            tabs.addTab(file.getName(), null, host, file.getPath());
        }
        tabs.setSelectedComponent(host);
        int line = where.getCount();
        if (!plain) {
            if (stopHost != null && stopHost != host && stopHost.getParent() == tabs) {
                stopHost.setCurrent(0);
            }
            stopHost = host;
            stopLine = line;
            host.setCurrent(line);
        }
        host.getCode().scheduleScroll(flag, line, ratio);
    }

    // The line of a method (args: its name, then its parameter types) of a class whose file is open; 0 if none.
    final int findMethodLine(String className, String[] args, Object unused) {
        EditorHost host = findHost(null, className);
        ScopeNode outline = host == null ? null : host.getOutline();
        SignatureNode method = outline == null ? null : outline.dispatch(className, args);
        return method == null ? 0 : method.getLineNumber();
    }

    // A breakpoint's mark as the breakpoint list changed it: enabled, disabled or (null) gone; in the file of path, or
    // where the breakpoint was set elsewhere (no path), in the file of its class.
    final void showMark(String path, String className, int line, Boolean enabled) {
        if (path == null || path.length() == 0) {
            String outer = outerClass(className);
            path = classPaths.containsKey(outer) ? (String) classPaths.get(outer) : outer;
        }
        Map fileMarks = (Map) marks.get(path);
        if (fileMarks == null) {
            fileMarks = new HashMap();
            marks.put(path, fileMarks);
        }
        EditorHost host = findHost(new File(path), null);
        if (host != null) {
            host.markLine(line, enabled);
        } else if (enabled == null) {
            fileMarks.remove(new Integer(line));
        } else {
            fileMarks.put(new Integer(line), enabled);
        }
    }

    private static String outerClass(String typeName) {
        int dollar = typeName == null ? -1 : typeName.indexOf('$');
        return dollar > 0 ? typeName.substring(0, dollar) : typeName;
    }

    private EditorHost findHost(File file, String typeName) {
        String outer = outerClass(typeName);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            EditorHost host = (EditorHost) tabs.getComponentAt(i);
            if (file != null ? file.equals(host.getFile()) : host.getClassName().equals(outer)) {
                return host;
            }
        }
        return null;
    }

    private EditorHost currentHost() {
        return (EditorHost) tabs.getSelectedComponent();
    }

    // The run-control buttons follow the target: usable while one is being debugged.
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < 7; i++) {
            buttons[i].setEnabled(enabled);
        }
    }

    // the thread selected in the threads table (none when id < 0): the thread buttons work on it
    final void onSelectionChanged(String name, long id, String qualifiedName) {
        buttons[0].setEnabled(id >= 0);
        buttons[5].setEnabled(id >= 0);
    }

    final void setSelectionPresent(boolean present) {
        selectionPresent = present;
    }

    // a line of the outline, in the file shown
    final void goToLine(int line) {
        EditorHost host = currentHost();
        if (host != null) {
            host.goTo(line);
        }
    }

    // Reads every open file again.
    final void refresh() throws Exception {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ((EditorHost) tabs.getComponentAt(i)).reload(true, -1);
        }
        onStateChanged(this);
    }

    private void report(String message) {
        if (message != null) {
            JOptionPane.showMessageDialog(this, message, "JDebugTool", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void find(boolean forward) {
        EditorHost host = currentHost();
        if (host != null && findText != null && !host.getCode().searchDocument(findText, forward, false)) {
            report("Not found: " + findText);
        }
    }

    // the target runs on or has ended: no line is where it stopped
    final void clearStop() {
        if (stopHost != null) {
            stopHost.setCurrent(0);
            stopHost = null;
        }
    }

    private void close(Component tab) {
        if (tab == stopHost) {
            stopHost = null;
        }
        // a caret left visible keeps its blink timer, and with it the program, running
        ((EditorHost) tab).getCode().getCaret().setVisible(false);
        tabs.remove(tab);
    }

    // the engine, which the run-control buttons drive
    static DebugSession getController(SourceViewPanel panel) {
        return panel.session;
    }

    static DebugContext getContext(SourceViewPanel panel) {
        return panel.context;
    }

    static JTabbedPane getTabs(SourceViewPanel panel) {
        return panel.tabs;
    }

    static EditorHost getReloader(SourceViewPanel panel) {
        return panel.currentHost();
    }

    static EditorHost getTarget(SourceViewPanel panel) {
        return panel.currentHost();
    }

    static EditorHost getToggle(SourceViewPanel panel) {
        return panel.currentHost();
    }

    // the text of the file shown (its refresh colours it anew)
    static CodeTextPane getCurrentCode(SourceViewPanel panel) {
        return panel.currentHost().getCode();
    }

    static void onStateChanged(SourceViewPanel panel) {
        EditorHost host = panel.currentHost();
        panel.outline.setData(host == null ? null : host.getOutline());
    }

    static JButton getResumeThreadButton(SourceViewPanel panel) {
        return panel.buttons[0];
    }

    static JButton getStepIntoButton(SourceViewPanel panel) {
        return panel.buttons[1];
    }

    static JButton getStepOverButton(SourceViewPanel panel) {
        return panel.buttons[2];
    }

    static JButton getStepOutButton(SourceViewPanel panel) {
        return panel.buttons[3];
    }

    static JButton getSuspendButton(SourceViewPanel panel) {
        return panel.buttons[4];
    }

    static JButton getSuspendThreadButton(SourceViewPanel panel) {
        return panel.buttons[5];
    }

    static JButton getResumeButton(SourceViewPanel panel) {
        return panel.buttons[6];
    }

    static JButton getFindButton(SourceViewPanel panel) {
        return panel.buttons[7];
    }

    static JButton getFindNextButton(SourceViewPanel panel) {
        return panel.buttons[8];
    }

    static JButton getFindPreviousButton(SourceViewPanel panel) {
        return panel.buttons[9];
    }

    static JButton getGoToLineButton(SourceViewPanel panel) {
        return panel.buttons[10];
    }

    static JButton getCurrentLineButton(SourceViewPanel panel) {
        return panel.buttons[11];
    }

    static JButton getToggleBreakpointButton(SourceViewPanel panel) {
        return panel.buttons[12];
    }

    static JButton getCloseButton(SourceViewPanel panel) {
        return panel.buttons[13];
    }

    // step into, over, out of the current line of the current thread
    static void onStepIntoButton(SourceViewPanel panel) {
        panel.report(panel.session.stepInto());
    }

    static void onStepOverButton(SourceViewPanel panel) {
        panel.report(panel.session.stepOver());
    }

    static void onStepOutButton(SourceViewPanel panel) {
        panel.report(panel.session.stepOut());
    }

    // suspends the current thread
    static void onSuspendThreadButton(SourceViewPanel panel) {
        panel.report(panel.session.suspendThread());
    }

    // find, again forward, again backward
    static void onFindButton(SourceViewPanel panel) {
        if (panel.currentHost() == null) {
            return;
        }
        if (panel.finder == null) {
            panel.finder = new FindDialog(panel.context, panel);
        }
        panel.finder.updateSelection();
        panel.finder.showCentered();
    }

    // the text selected in the file shown, null when none
    static String getSelectedText(SourceViewPanel panel) {
        EditorHost host = panel.currentHost();
        return host != null && panel.selectionPresent ? host.getCode().getSelection() : null;
    }

    // the Find dialog's text, found forward or back; Find Next and Find Previous find it again
    static void find(SourceViewPanel panel, String text, boolean forward) {
        panel.findText = text;
        panel.find(forward);
    }

    static void onFindNextButton(SourceViewPanel panel) {
        panel.find(true);
    }

    static void onFindPreviousButton(SourceViewPanel panel) {
        panel.find(false);
    }

    // go to a line of the file shown
    static void onGoToLineButton(SourceViewPanel panel) {
        if (panel.currentHost() == null) {
            return;
        }
        if (panel.lines == null) {
            panel.lines = new GoToLineDialog(panel.context, panel);
        }
        panel.lines.showCentered();
    }

    // where the target stopped
    static void onCurrentLineButton(SourceViewPanel panel) {
        if (panel.stopHost != null && panel.stopHost.getParent() == panel.tabs) {
            panel.tabs.setSelectedComponent(panel.stopHost);
            panel.stopHost.goTo(panel.stopLine);
        }
    }

    // the breakpoint at the caret's line
    static void onToggleBreakpointButton(SourceViewPanel panel) {
        EditorHost host = panel.currentHost();
        if (host != null) {
            EditorHost.toggle(host);
        }
    }

    static void onCloseButton(SourceViewPanel panel) {
        EditorHost host = panel.currentHost();
        if (host != null) {
            panel.close(host);
        }
    }

    static JMenuItem getCloseItem(SourceViewPanel panel) {
        return panel.closeItem;
    }

    static JMenuItem getCloseOthersItem(SourceViewPanel panel) {
        return panel.closeOthersItem;
    }

    static JMenuItem getCloseAllItem(SourceViewPanel panel) {
        return panel.closeAllItem;
    }

    static JMenuItem getHelpItem(SourceViewPanel panel) {
        return panel.helpItem;
    }

    static JMenuItem getRemoveBreakpointsItem(SourceViewPanel panel) {
        return panel.removeBreakpointsItem;
    }

    // close, close the others, close all
    static void closeCurrentTab(SourceViewPanel panel) {
        panel.close(panel.tabs.getSelectedComponent());
    }

    static void closeOtherTabs(SourceViewPanel panel) {
        Component kept = panel.tabs.getSelectedComponent();
        for (int i = panel.tabs.getTabCount() - 1; i >= 0; i--) {
            if (panel.tabs.getComponentAt(i) != kept) {
                panel.close(panel.tabs.getComponentAt(i));
            }
        }
    }

    static void closeAllTabs(SourceViewPanel panel) {
        for (int i = panel.tabs.getTabCount() - 1; i >= 0; i--) {
            panel.close(panel.tabs.getComponentAt(i));
        }
    }

    // removes the breakpoints of the file shown
    static void removeFileBreakpoints(SourceViewPanel panel) {
        panel.currentHost().clear();
    }
}
