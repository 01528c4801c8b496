package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleContext;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.ScopeNode;
import com.selvelix.jdebugtool.jdi.TreeBuilder;
import com.selvelix.jdebugtool.jdi.VariableInfo;

// One source file in the source view: the text (CodeTextPane), its line-number gutter with the breakpoint marks
// (LineNumberPane) and the popup of both, which sets, enables, disables and removes the breakpoints of a line.
final class EditorHost extends JPanel {
    private DebugContext context;
    private DebugSession session;
    private SourceViewPanel owner;
    private StyleContext styles;
    private JavaKeywordSet keywords;
    private File file;
    private String className;
    // line (Integer) -> enabled (Boolean): the breakpoints set from this view, kept by the owner across reopening
    private Map marks;

    private SourceDocument document;
    private ScopeNode outline;
    private CodeTextPane code;
    private LineNumberPane gutter;
    private final JScrollPane scrollPane = new JScrollPane();
    private int currentLine;

    private JPopupMenu popupMenu;
    private JMenuItem toggleItem;
    private JMenuItem enableItem;
    private JMenuItem disableItem;
    private JMenuItem removeItem;
    private JMenuItem clearItem;
    private JMenuItem showValueItem;
    private JMenuItem addWatchItem;
    private JMenuItem findNextItem;
    private JMenuItem findPreviousItem;
    private JMenuItem helpItem;

    EditorHost(DebugContext context, DebugSession session, SourceViewPanel owner, StyleContext styles, JavaKeywordSet keywords,
            File file, String className, Map marks) throws IOException {
        super(new BorderLayout());
        this.context = context;
        this.session = session;
        this.owner = owner;
        this.styles = styles;
        this.keywords = keywords;
        this.file = file;
        this.className = className;
        this.marks = marks;
        createPopupMenu();
        gutter = new LineNumberPane(styles, this);
        scrollPane.setRowHeaderView(gutter);
        add(scrollPane, BorderLayout.CENTER);
        load();
    }

    private void createPopupMenu() {
        SourceEditorMenuListener listener = new SourceEditorMenuListener(this, null);
        popupMenu = new JPopupMenu();
        toggleItem = Util.addItem(popupMenu, "Toggle Breakpoint", listener);
        enableItem = Util.addItem(popupMenu, "Enable Breakpoint", listener);
        disableItem = Util.addItem(popupMenu, "Disable Breakpoint", listener);
        removeItem = Util.addItem(popupMenu, "Remove Breakpoint", listener);
        clearItem = Util.addItem(popupMenu, "Remove All Breakpoints", listener);
        popupMenu.addSeparator();
        showValueItem = Util.addItem(popupMenu, "Show Value", listener);
        addWatchItem = Util.addItem(popupMenu, "Add Watch", listener);
        findNextItem = Util.addItem(popupMenu, "Find Next", listener);
        findPreviousItem = Util.addItem(popupMenu, "Find Previous", listener);
        popupMenu.addSeparator();
        helpItem = Util.addItem(popupMenu, "Help", listener);
        updateSelectionState(false);
    }

    // Reads the file, its outline and its colouring anew; the marks of its breakpoints stay.
    private void load() throws IOException {
        String text = new String(Files.readAllBytes(file.toPath())).replace("\r\n", "\n");
        document = new SourceDocument(className, file.getName(), text);
        document.setLineMarkers(gutter);
        TreeBuilder builder = new TreeBuilder(session);
        outline = builder.parse(text, document) == null ? builder.getOutput() : null;
        code = new CodeTextPane(context, session, document, owner, this, styles, keywords);
        code.refresh();
        gutter.setLineCount(document.getLineCount());
        for (Iterator it = marks.entrySet().iterator(); it.hasNext();) {
            Map.Entry mark = (Map.Entry) it.next();
            showMark(((Integer) mark.getKey()).intValue(), (Boolean) mark.getValue());
        }
        currentLine = 0;
        scrollPane.setViewportView(code);
    }

    // Reads the file again when forced, then shows the line (none when below 1).
    final void reload(boolean force, int line) throws IOException {
        if (force) {
            int caretLine = code.getCaretLine();
            load();
            code.scheduleScroll(false, line < 1 ? caretLine : line, 2);
        } else if (line >= 1) {
            code.revealLine(line);
        }
    }

    // Marks the line where the target stopped.
    final void setCurrent(int line) {
        if (currentLine > 0) {
            code.jumpToLine(currentLine);
        }
        currentLine = line;
        SwingUtilities.invokeLater(new SourceLineHighlightRunnable(owner, code, line));
    }

    final void goTo(int line) {
        code.revealLine(line);
    }

    final JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    final CodeTextPane getCode() {
        return code;
    }

    final ScopeNode getOutline() {
        return outline;
    }

    final File getFile() {
        return file;
    }

    final String getClassName() {
        return className;
    }

    // the items that work on the selected text
    final void updateSelectionState(boolean selected) {
        showValueItem.setEnabled(selected);
        addWatchItem.setEnabled(selected);
        findNextItem.setEnabled(selected);
        findPreviousItem.setEnabled(selected);
    }

    // A click in the gutter: sets a breakpoint at the line, or removes the one there.
    final void toggleLine(int line) {
        String name = classAt(line);
        Object result = session.addBreakpoint(file.getPath(), name, null, line, true);
        if (result instanceof Integer) {
            session.removeBreakpoint(((Integer) result).intValue());
            setMark(line, null);
        } else if (result instanceof String) {
            JOptionPane.showMessageDialog(this, result, "Breakpoint", JOptionPane.ERROR_MESSAGE);
        } else {
            setMark(line, Boolean.TRUE);
        }
    }

    // the class of a line as the VM names it, after the outline
    private String classAt(int line) {
        String name = outline == null ? null : outline.describe(line, false);
        return name == null ? className : name;
    }

    // The id of the breakpoint that this view set at the line, -1 when there is none (the engine answers an add
    // with the id of the breakpoint already there).
    private int breakpointAt(int line) {
        if (!marks.containsKey(new Integer(line))) {
            return -1;
        }
        Object result = session.addBreakpoint(file.getPath(), classAt(line), null, line, true);
        if (result instanceof Integer) {
            return ((Integer) result).intValue();
        }
        setMark(line, result instanceof String ? null : Boolean.TRUE);
        return -1;
    }

    private void setMark(int line, Boolean enabled) {
        if (enabled == null) {
            marks.remove(new Integer(line));
        } else {
            marks.put(new Integer(line), enabled);
        }
        showMark(line, enabled);
    }

    // the mark of a line as the breakpoint list changed it
    final void markLine(int line, Boolean enabled) {
        setMark(line, enabled);
    }

    private void showMark(int line, Boolean enabled) {
        gutter.setLine(enabled == null ? " " : enabled.booleanValue() ? "*" : "-", line);
    }

    // Enables or disables the breakpoint at the caret's line.
    final void setOption(boolean enabled) {
        int line = code.getCaretLine();
        int id = breakpointAt(line);
        if (id >= 0) {
            session.setEnabled(id, enabled);
            setMark(line, Boolean.valueOf(enabled));
        }
    }

    // Enables or disables every breakpoint of this file.
    final void setActive(boolean enabled) {
        session.setEnabledFor(file.getPath(), enabled);
        Object[] lines = marks.keySet().toArray();
        for (int i = 0; i < lines.length; i++) {
            setMark(((Integer) lines[i]).intValue(), Boolean.valueOf(enabled));
        }
    }

    // Removes every breakpoint of this file.
    final void clear() {
        session.removeBreakpoints(file.getPath());
        Object[] lines = marks.keySet().toArray();
        for (int i = 0; i < lines.length; i++) {
            setMark(((Integer) lines[i]).intValue(), null);
        }
    }

    // The value of the selected name in the current frame.
    final void showDetails() {
        String name = code.getSelection();
        VariableInfo info = session.lookupVariable(null, name.trim(), 0, false);
        JOptionPane.showMessageDialog(this, info == null ? "No value for " + name : name + " = " + info.getTypeName(),
                "Value", JOptionPane.INFORMATION_MESSAGE);
    }

    // Adds the selected text to the watches.
    final void edit() {
        session.addWatch(false, code.getSelection().trim());
    }

    // Finds the selected text again, forward or backward.
    final void showRows(boolean forward, int unused) {
        code.searchDocument(code.getSelection(), forward, false);
    }

    static void toggle(EditorHost host) {
        host.toggleLine(host.code.getCaretLine());
    }

    static void remove(EditorHost host) {
        int line = host.code.getCaretLine();
        int id = host.breakpointAt(line);
        if (id >= 0) {
            host.session.removeBreakpoint(id);
            host.setMark(line, null);
        }
    }

    static DebugContext getContext(EditorHost host) {
        return host.context;
    }

    static JMenuItem getToggleItem(EditorHost host) {
        return host.toggleItem;
    }

    static JMenuItem getEnableItem(EditorHost host) {
        return host.enableItem;
    }

    static JMenuItem getDisableItem(EditorHost host) {
        return host.disableItem;
    }

    static JMenuItem getRemoveItem(EditorHost host) {
        return host.removeItem;
    }

    static JMenuItem getClearItem(EditorHost host) {
        return host.clearItem;
    }

    static JMenuItem getShowValueItem(EditorHost host) {
        return host.showValueItem;
    }

    static JMenuItem getAddWatchItem(EditorHost host) {
        return host.addWatchItem;
    }

    static JMenuItem getFindNextItem(EditorHost host) {
        return host.findNextItem;
    }

    static JMenuItem getFindPreviousItem(EditorHost host) {
        return host.findPreviousItem;
    }

    static JMenuItem getHelpItem(EditorHost host) {
        return host.helpItem;
    }
}
