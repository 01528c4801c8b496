package com.selvelix.jdebugtool.ui;

import javax.swing.JPanel;

// A panel the dispatcher is given; no event reaches it.
final class DetailsPanel extends JPanel {
}
