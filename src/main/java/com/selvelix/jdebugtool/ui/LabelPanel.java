package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

// A row of labels, each kept with its index.
final class LabelPanel extends JPanel {
    private final List labels = new ArrayList();

    LabelPanel(String[] texts) {
        for (int i = 0; i < texts.length; i++) {
            LabelPanelItem item = new LabelPanelItem(this, i, texts[i]);
            labels.add(item);
            add(new JLabel(item.getLabel()));
        }
    }
}
