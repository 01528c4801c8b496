package com.selvelix.jdebugtool.ui;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.ValueFormatter;
import com.selvelix.jdebugtool.jdi.ValueProvider;
import com.selvelix.jdebugtool.jdi.VariableInfo;

// Opens a value: an object, or a page of an array, into a tab of the inspector window; any other value into the details window.
final class InspectorLauncher {
    static final int PAGE = 100;
    private static TabbedWindow window;

    // The value at index of provider (a local, a field, an array element).
    static void launch(JFrame frame, DebugContext context, DebugSession session, ValueProvider provider, int index,
            String name, String type, String value, ValueFormatter formatter, StringCache cache) {
        int length = provider == null ? -1 : provider.mapIndex(index);
        if (length < 0) {
            Object node = provider == null ? null : session.open(provider, index);
            show(frame, context, session, node, name, type, value, formatter, cache, -1, 0);
            return;
        }
        int from = choosePage(frame, name, length);
        if (from < 0) {
            return;
        }
        int count = Math.min(PAGE, length - from);
        show(frame, context, session, session.open(provider, index, from, count), name, type, value, formatter, cache, from, count);
    }

    // The value of a watch.
    static void launch(JFrame frame, DebugContext context, DebugSession session, String name, String type, String value,
            ValueProvider provider, VariableInfo info, ValueFormatter formatter, StringCache cache) {
        Object node = info == null ? null : session.open(info, 0, PAGE);
        show(frame, context, session, node, name, type, value, formatter, cache, node instanceof OpenValueNode && type.endsWith("]") ? 0 : -1, PAGE);
    }

    // A field of this.
    static void openField(JFrame frame, DebugContext context, DebugSession session, ValueProvider provider, int index,
            String name, String type, String value, ValueFormatter formatter, StringCache cache) {
        launch(frame, context, session, provider, index, name, type, value, formatter, cache);
    }

    // The object that node shows, as an instance of className.
    static void openObject(DebugContext context, DebugSession session, OpenValueNode node, String name, String className,
            ValueFormatter formatter, StringCache cache) {
        if (node == null || className == null) {
            return;
        }
        show(context, context, session, session.open(node, name, className), name, className, null, formatter, cache, -1, 0);
    }

    // Asks which page of a long array to open; returns its first index, -1 when cancelled.
    private static int choosePage(JFrame frame, String name, int length) {
        if (length <= PAGE) {
            return 0;
        }
        int pages = (length + PAGE - 1) / PAGE;
        String[] ranges = new String[pages];
        for (int i = 0; i < pages; i++) {
            ranges[i] = "[" + i * PAGE + ".." + (Math.min(length, (i + 1) * PAGE) - 1) + "]";
        }
        Object choice = JOptionPane.showInputDialog(frame, name + " has " + length + " elements. Open:", "Array",
                JOptionPane.QUESTION_MESSAGE, null, ranges, ranges[0]);
        for (int i = 0; i < pages; i++) {
            if (ranges[i].equals(choice)) {
                return i * PAGE;
            }
        }
        return -1;
    }

    private static void show(JFrame frame, DebugContext context, DebugSession session, Object node, String name, String type,
            String value, ValueFormatter formatter, StringCache cache, int from, int count) {
        if (!(node instanceof OpenValueNode)) {
            if (node instanceof String) {
                JOptionPane.showMessageDialog(frame, node, name, JOptionPane.ERROR_MESSAGE);
            } else if (value != null) {
                context.showDetails("", type + " ", name, " = " + value);
            }
            return;
        }
        OpenValueNode request = (OpenValueNode) node;
        if (window == null) {
            window = new TabbedWindow(context);
        }
        if (from >= 0) {
            ArrayPageTableModel record = new ArrayPageTableModel(session, request, name, type, from, count, cache);
            if (window.openRecord(record)) {
                request.setListener(record);
            }
        } else {
            InspectorFieldsTableModel model = new InspectorFieldsTableModel(frame, context, session, name, request.getUniqueId(), formatter, cache);
            model.onEvent(request);
            if (window.openView(model)) {
                request.setListener(model);
            }
        }
        window.showWindow();
    }
}
