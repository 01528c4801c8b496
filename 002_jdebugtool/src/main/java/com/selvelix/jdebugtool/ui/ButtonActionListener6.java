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
            if (source == ButtonPanel6.getResumeThreadButton(this.owner)) {
                ButtonPanel6.getController(this.owner).resumeThread();
            } else if (source == ButtonPanel6.getStepIntoButton(this.owner)) {
                ButtonPanel6.onStepIntoButton(this.owner);
            } else if (source == ButtonPanel6.getStepOverButton(this.owner)) {
                ButtonPanel6.onStepOverButton(this.owner);
            } else if (source == ButtonPanel6.getStepOutButton(this.owner)) {
                ButtonPanel6.onStepOutButton(this.owner);
            } else if (source == ButtonPanel6.getSuspendButton(this.owner)) {
                ButtonPanel6.getController(this.owner).suspend();
            } else if (source == ButtonPanel6.getSuspendThreadButton(this.owner)) {
                ButtonPanel6.onSuspendThreadButton(this.owner);
            } else if (source == ButtonPanel6.getResumeButton(this.owner)) {
                ButtonPanel6.getController(this.owner).resume();
            } else if (source == ButtonPanel6.getFindButton(this.owner)) {
                ButtonPanel6.onFindButton(this.owner);
            } else if (source == ButtonPanel6.getFindNextButton(this.owner)) {
                ButtonPanel6.onFindNextButton(this.owner);
            } else if (source == ButtonPanel6.getFindPreviousButton(this.owner)) {
                ButtonPanel6.onFindPreviousButton(this.owner);
            } else if (source == ButtonPanel6.getGoToLineButton(this.owner)) {
                ButtonPanel6.onGoToLineButton(this.owner);
            } else if (source == ButtonPanel6.getCurrentLineButton(this.owner)) {
                ButtonPanel6.onCurrentLineButton(this.owner);
            } else if (source == ButtonPanel6.getToggleBreakpointButton(this.owner)) {
                ButtonPanel6.onToggleBreakpointButton(this.owner);
            } else if (source == ButtonPanel6.getCloseButton(this.owner)) {
                ButtonPanel6.onCloseButton(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    ButtonActionListener6(ButtonPanel6 owner, ReloadHelper marker) {
        this(owner);
    }
}
