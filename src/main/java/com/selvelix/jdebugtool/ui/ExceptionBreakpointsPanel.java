package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The exception breakpoints: the target stops where an exception of a listed class is thrown, caught or not.
final class ExceptionBreakpointsPanel extends JPanel {
    private final DebugContext context;
    private final DebugSession session;
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(model);
    private final JPopupMenu menu = new JPopupMenu();

    ExceptionBreakpointsPanel(DebugContext context, DebugSession session) {
        super(new BorderLayout());
        this.context = context;
        this.session = session;
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                ExceptionBreakpointItem item = (ExceptionBreakpointItem) value;
                return super.getListCellRendererComponent(list, item.getEnabled() ? item.getLabel() : item.getLabel() + " (disabled)",
                        index, selected, focus);
            }
        });
        list.addMouseListener(new PopupMenuMouseListener(this, menu));
        add(new JScrollPane(list), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(button("Add...", new ExceptionListAddListener(this, null)));
        buttons.add(button("Enable/Disable", new ExceptionBreakpointToggleListener(this)));
        buttons.add(button("Remove", new RefreshPanelListener(this)));
        add(buttons, BorderLayout.SOUTH);
    }

    private JButton button(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        Util.addItem(menu, text, listener);
        return button;
    }

    // asks for an exception class and stops where one is thrown
    final void execute() {
        String name = JOptionPane.showInputDialog(context, "Exception class:", "Exception Breakpoint", JOptionPane.QUESTION_MESSAGE);
        if (name == null || name.trim().length() == 0) {
            return;
        }
        session.addExceptionBreakpoint(name.trim(), DebugSession.EXCEPTION_CAUGHT | DebugSession.EXCEPTION_UNCAUGHT, null, null, true);
        addBreakpoint(name.trim());
    }

    // An exception breakpoint added, here or from the Breakpoints menu: the engine keeps each one added.
    final void addBreakpoint(String name) {
        model.addElement(new ExceptionBreakpointItem(this, name, true));
    }

    // The exception breakpoints of the class enabled, disabled or (enabled null) removed, here or from the Breakpoints
    // menu, as the engine does it to all of them.
    final void show(String name, Boolean enabled) {
        for (int i = model.size() - 1; i >= 0; i--) {
            if (((ExceptionBreakpointItem) model.get(i)).getLabel().equals(name)) {
                if (enabled == null) {
                    model.remove(i);
                } else {
                    model.set(i, new ExceptionBreakpointItem(this, name, enabled.booleanValue()));
                }
            }
        }
    }

    // enables the selected one when disabled, else disables it
    final void process() {
        int index = list.getSelectedIndex();
        if (index < 0) {
            return;
        }
        ExceptionBreakpointItem item = (ExceptionBreakpointItem) model.get(index);
        session.setExceptionBreakpointEnabled(item.getLabel(), !item.getEnabled());
        show(item.getLabel(), Boolean.valueOf(!item.getEnabled()));
    }

    // removes the selected one
    final void refresh() {
        int index = list.getSelectedIndex();
        if (index < 0) {
            return;
        }
        String name = ((ExceptionBreakpointItem) model.get(index)).getLabel();
        session.removeExceptionBreakpoint(name);
        show(name, null);
    }

    static JPopupMenu getMenu(ExceptionBreakpointsPanel owner) {
        return owner.menu;
    }
}
