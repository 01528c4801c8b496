package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

// The Find dialog of the source view: finds the text typed in the file shown, forward or back; the combo box keeps
// the texts found, Reset forgets them.
final class ComboHost extends ModalDialog {
    private ButtonPanel6 source;
    private final RecentStringList history = new RecentStringList();
    private final JComboBox combo = new JComboBox();
    private JButton prevButton;
    private JButton nextButton;
    private JButton resetButton;
    private JButton closeButton;

    ComboHost(DebugContext context, ButtonPanel6 source) {
        super(context, "Find", true);
        this.source = source;
        combo.getEditor().addActionListener(new ComboPopupToggleListener5(this, combo));
        JPanel top = comboRow("Find:", combo);
        ButtonsActionListener listener = new ButtonsActionListener(this, null);
        JPanel buttons = new JPanel();
        nextButton = addButton(buttons, "Next", listener);
        prevButton = addButton(buttons, "Previous", listener);
        resetButton = addButton(buttons, "Reset", listener);
        closeButton = new JButton("Close");
        closeButton.addActionListener(new ToolbarActionListener7(this, null));
        buttons.add(closeButton);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // the text selected in the file shown, if any, is the text to find
    void updateSelection() {
        String selected = ButtonPanel6.getSelectedText(source);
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
        ButtonPanel6.find(source, text, forward);
    }

    static void goPrevious(ComboHost dialog) {
        dialog.find(false);
    }

    static void goNext(ComboHost dialog) {
        dialog.find(true);
    }

    static void reset(ComboHost dialog) {
        dialog.history.clear();
        dialog.combo.setModel(new DefaultComboBoxModel());
    }

    static void handleAction(ComboHost dialog) {
        dialog.closeDialog();
    }

    static JButton getPrevButton(ComboHost dialog) {
        return dialog.prevButton;
    }

    static JButton getNextButton(ComboHost dialog) {
        return dialog.nextButton;
    }

    static JButton getResetButton(ComboHost dialog) {
        return dialog.resetButton;
    }

    static JButton getCloseButton(ComboHost dialog) {
        return dialog.closeButton;
    }
}
