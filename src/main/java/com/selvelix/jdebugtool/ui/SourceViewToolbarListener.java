package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class SourceViewToolbarListener implements ActionListener {
    final SourceViewPanel owner;

    private SourceViewToolbarListener(SourceViewPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if (source == SourceViewPanel.getResumeThreadButton(this.owner)) {
                SourceViewPanel.getController(this.owner).resumeThread();
            } else if (source == SourceViewPanel.getStepIntoButton(this.owner)) {
                SourceViewPanel.onStepIntoButton(this.owner);
            } else if (source == SourceViewPanel.getStepOverButton(this.owner)) {
                SourceViewPanel.onStepOverButton(this.owner);
            } else if (source == SourceViewPanel.getStepOutButton(this.owner)) {
                SourceViewPanel.onStepOutButton(this.owner);
            } else if (source == SourceViewPanel.getSuspendButton(this.owner)) {
                SourceViewPanel.getController(this.owner).suspend();
            } else if (source == SourceViewPanel.getSuspendThreadButton(this.owner)) {
                SourceViewPanel.onSuspendThreadButton(this.owner);
            } else if (source == SourceViewPanel.getResumeButton(this.owner)) {
                SourceViewPanel.getController(this.owner).resume();
            } else if (source == SourceViewPanel.getFindButton(this.owner)) {
                SourceViewPanel.onFindButton(this.owner);
            } else if (source == SourceViewPanel.getFindNextButton(this.owner)) {
                SourceViewPanel.onFindNextButton(this.owner);
            } else if (source == SourceViewPanel.getFindPreviousButton(this.owner)) {
                SourceViewPanel.onFindPreviousButton(this.owner);
            } else if (source == SourceViewPanel.getGoToLineButton(this.owner)) {
                SourceViewPanel.onGoToLineButton(this.owner);
            } else if (source == SourceViewPanel.getCurrentLineButton(this.owner)) {
                SourceViewPanel.onCurrentLineButton(this.owner);
            } else if (source == SourceViewPanel.getToggleBreakpointButton(this.owner)) {
                SourceViewPanel.onToggleBreakpointButton(this.owner);
            } else if (source == SourceViewPanel.getCloseButton(this.owner)) {
                SourceViewPanel.onCloseButton(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    SourceViewToolbarListener(SourceViewPanel owner, SourceViewAccess marker) {
        this(owner);
    }
}
