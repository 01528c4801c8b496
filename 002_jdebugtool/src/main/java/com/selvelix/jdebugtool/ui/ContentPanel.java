package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.selvelix.jdebugtool.jdi.QueryRequest;

// The location list that the dispatcher fills: one text a location.
final class ContentPanel extends JPanel {
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(model);

    ContentPanel() {
        super(new BorderLayout());
        add(new JScrollPane(list), BorderLayout.CENTER);
    }

    final void add(int index, String text, QueryRequest where) {
        model.add(Math.min(index, model.size()), text);
    }

    // empties the list
    final void update() {
        model.clear();
    }

    // selects a location
    final void update(int index) {
        list.setSelectedIndex(index);
    }
}
