package com.selvelix.jdebugtool.ui;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

// The form of the Launch dialog: the main class with its arguments and the VM options (such as the class path),
// each combo box keeping what was launched, the latest first; Help shows the help.
final class LaunchFormPanel extends JPanel {
    private DebugContext context;
    private RecentStringList mains;
    private RecentStringList options;
    private final JComboBox mainCombo = new JComboBox();
    private final JComboBox optionsCombo = new JComboBox();

    LaunchFormPanel(DebugContext context, RecentStringList mains, RecentStringList options) {
        super(new GridLayout(5, 1));
        this.context = context;
        this.mains = mains;
        this.options = options;
        mainCombo.setEditable(true);
        mainCombo.setModel(new DefaultComboBoxModel(mains.toArray()));
        optionsCombo.setEditable(true);
        optionsCombo.setModel(new DefaultComboBoxModel(options.toArray()));
        add(new JLabel("Main class and arguments:"));
        add(mainCombo);
        add(new JLabel("VM options:"));
        add(optionsCombo);
        JButton help = new JButton("Help");
        help.addActionListener(new LaunchHelpListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(help);
        add(buttons);
    }

    private static String take(JComboBox combo, RecentStringList history) {
        String text = String.valueOf(combo.getEditor().getItem()).trim();
        if (text.length() > 0) {
            history.addEntry(text);
        }
        return text;
    }

    // the main class and arguments typed, kept first in their history
    final String getMainClass() {
        return take(mainCombo, mains);
    }

    // the VM options typed, kept first in their history
    final String getOptions() {
        return take(optionsCombo, options);
    }

    static DebugContext getContext(LaunchFormPanel panel) {
        return panel.context;
    }
}
