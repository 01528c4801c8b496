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
            LabelPanelItem label = new LabelPanelItem(this, i, texts[i]);
            labels.add(label);
            add(new JLabel(label.getLabel()));
        }
    }
}
