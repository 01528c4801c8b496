package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

// The Find dialog of the source view: finds the text typed in the file shown, forward or back; the combo box keeps
// the texts found, Reset forgets them.
final class FindDialog extends ModalDialog {
    private SourceViewPanel source;
    private final RecentStringList history = new RecentStringList();
    private final JComboBox combo = new JComboBox();
    private JButton prevButton;
    private JButton nextButton;
    private JButton resetButton;
    private JButton closeButton;

    FindDialog(DebugContext context, SourceViewPanel source) {
        super(context, "Find", true);
        this.source = source;
        combo.getEditor().addActionListener(new FindComboEnterListener(this, combo));
        JPanel top = comboRow("Find:", combo);
        FindDialogButtonListener listener = new FindDialogButtonListener(this, null);
        JPanel buttons = new JPanel();
        nextButton = addButton(buttons, "Next", listener);
        prevButton = addButton(buttons, "Previous", listener);
        resetButton = addButton(buttons, "Reset", listener);
        closeButton = new JButton("Close");
        closeButton.addActionListener(new FindDialogActionListener(this, null));
        buttons.add(closeButton);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // the text selected in the file shown, if any, is the text to find
    void updateSelection() {
        String selected = SourceViewPanel.getSelectedText(source);
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().setItem(selected != null ? selected : history.toArray().length > 0 ? history.toArray()[0] : "");
    }

    // Enter in the combo box finds forward, as Next does
    void showPopup() {
        goNext(this);
    }

    private void find(boolean forward) {
        String text = String.valueOf(combo.getEditor().getItem());
        if (text.length() == 0) {
            return;
        }
        history.addEntry(text);
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().setItem(text);
        SourceViewPanel.find(source, text, forward);
    }

    static void goPrevious(FindDialog dialog) {
        dialog.find(false);
    }

    static void goNext(FindDialog dialog) {
        dialog.find(true);
    }

    static void reset(FindDialog dialog) {
        dialog.history.clear();
        dialog.combo.setModel(new DefaultComboBoxModel());
    }

    static void handleAction(FindDialog dialog) {
        dialog.closeDialog();
    }

    static JButton getPrevButton(FindDialog dialog) {
        return dialog.prevButton;
    }

    static JButton getNextButton(FindDialog dialog) {
        return dialog.nextButton;
    }

    static JButton getResetButton(FindDialog dialog) {
        return dialog.resetButton;
    }

    static JButton getCloseButton(FindDialog dialog) {
        return dialog.closeButton;
    }
}
