package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The thread breaks dialog: the target stops when a thread of the name typed starts, or when one ends (none when
// left empty); the combo boxes keep the names typed.
final class ThreadBreaksDialog extends ModalDialog {
    private DebugSession session;
    private EntryList startHistory;
    private EntryList deathHistory;
    private final JComboBox startCombo = new JComboBox();
    private final JComboBox deathCombo = new JComboBox();

    ThreadBreaksDialog(DebugContext context, DebugSession session, EntryList startHistory, EntryList deathHistory) {
        super(context, "Thread Breaks", true);
        this.session = session;
        this.startHistory = startHistory;
        this.deathHistory = deathHistory;
        JPanel form = new JPanel(new GridLayout(2, 2, 5, 5));
        form.add(new JLabel("Stop when a thread starts, named:"));
        form.add(startCombo);
        form.add(new JLabel("Stop when a thread ends, named:"));
        form.add(deathCombo);
        JComboBox[] combos = {startCombo, deathCombo};
        EntryList[] lists = {startHistory, deathHistory};
        for (int i = 0; i < combos.length; i++) {
            combos[i].setEditable(true);
            combos[i].setModel(new DefaultComboBoxModel(lists[i].getEntries()));
            combos[i].getEditor().setItem("");
            combos[i].getEditor().addActionListener(new ThreadBreaksPopupToggleListener(this, combos[i]));
        }
        JButton apply = new JButton("Apply");
        apply.addActionListener(new ThreadBreaksApplyListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(apply);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in a combo box applies, as the button does
    void showPopup() {
        applyFilter(this);
    }

    // Hands the names to the engine (2: the thread of that name, 0: none); what it refuses is said.
    static void applyFilter(ThreadBreaksDialog dialog) {
        String start = String.valueOf(dialog.startCombo.getEditor().getItem()).trim();
        String death = String.valueOf(dialog.deathCombo.getEditor().getItem()).trim();
        StringBuffer why = new StringBuffer();
        if (dialog.session.applyThreadBreaks(why, start.length() == 0 ? 0 : 2, start, null, death.length() == 0 ? 0 : 2, -1,
                death, null)) {
            JOptionPane.showMessageDialog(dialog, why.toString(), dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (start.length() > 0) {
            dialog.startHistory.addEntry(start);
        }
        if (death.length() > 0) {
            dialog.deathHistory.addEntry(death);
        }
        dialog.closeDialog();
    }
}
