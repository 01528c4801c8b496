package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// A list with Remove (enabled while a row is selected) and Refresh, which shows again what the list is given.
final class ListPanel extends JPanel {
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(model);
    private final JButton removeButton = new JButton("Remove");
    private final JButton refreshButton = new JButton("Refresh");
    private Object[] items = new Object[0];

    ListPanel() {
        super(new BorderLayout());
        list.addListSelectionListener(new SelectionEnableListener(this));
        add(new JScrollPane(list), BorderLayout.CENTER);
        ListPanelButtonListener listener = new ListPanelButtonListener(this, null);
        removeButton.setEnabled(false);
        removeButton.addActionListener(listener);
        refreshButton.addActionListener(listener);
        JPanel buttons = new JPanel();
        buttons.add(removeButton);
        buttons.add(refreshButton);
        add(buttons, BorderLayout.SOUTH);
    }

    final void setItems(Object[] items) {
        this.items = items;
        refresh();
    }

    final void refresh() {
        model.clear();
        for (int i = 0; i < items.length; i++) {
            model.addElement(items[i]);
        }
    }

    static void onPrimaryButton(ListPanel panel) {
        int index = panel.list.getSelectedIndex();
        if (index >= 0) {
            panel.model.remove(index);
        }
    }

    static JList getList(ListPanel panel) {
        return panel.list;
    }

    static JButton getPrimaryButton(ListPanel panel) {
        return panel.removeButton;
    }

    static JButton getRemoveButton(ListPanel panel) {
        return panel.removeButton;
    }

    static JButton getRefreshButton(ListPanel panel) {
        return panel.refreshButton;
    }
}
