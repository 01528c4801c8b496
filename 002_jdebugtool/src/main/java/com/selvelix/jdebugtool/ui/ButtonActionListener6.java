package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener6 implements ActionListener {
    final ButtonPanel6 owner;

    private ButtonActionListener6(ButtonPanel6 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if (source == ButtonPanel6.getFirstButton(this.owner)) {
                ButtonPanel6.getController(this.owner).resumeThread();
            } else if (source == ButtonPanel6.getSecondButton(this.owner)) {
                ButtonPanel6.onSecondButton(this.owner);
            } else if (source == ButtonPanel6.getThirdButton(this.owner)) {
                ButtonPanel6.onThirdButton(this.owner);
            } else if (source == ButtonPanel6.getFourthButton(this.owner)) {
                ButtonPanel6.onFourthButton(this.owner);
            } else if (source == ButtonPanel6.getFifthButton(this.owner)) {
                ButtonPanel6.getController(this.owner).suspend();
            } else if (source == ButtonPanel6.getSixthButton(this.owner)) {
                ButtonPanel6.onSixthButton(this.owner);
            } else if (source == ButtonPanel6.getSeventhButton(this.owner)) {
                ButtonPanel6.getController(this.owner).resume();
            } else if (source == ButtonPanel6.getEighthButton(this.owner)) {
                ButtonPanel6.onEighthButton(this.owner);
            } else if (source == ButtonPanel6.getNinthButton(this.owner)) {
                ButtonPanel6.onNinthButton(this.owner);
            } else if (source == ButtonPanel6.getTenthButton(this.owner)) {
                ButtonPanel6.onTenthButton(this.owner);
            } else if (source == ButtonPanel6.getEleventhButton(this.owner)) {
                ButtonPanel6.onEleventhButton(this.owner);
            } else if (source == ButtonPanel6.getTwelfthButton(this.owner)) {
                ButtonPanel6.onTwelfthButton(this.owner);
            } else if (source == ButtonPanel6.getThirteenthButton(this.owner)) {
                ButtonPanel6.onThirteenthButton(this.owner);
            } else if (source == ButtonPanel6.getFourteenthButton(this.owner)) {
                ButtonPanel6.onFourteenthButton(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    ButtonActionListener6(ButtonPanel6 owner, ReloadHelper marker) {
        this(owner);
    }
}
