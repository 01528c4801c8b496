/*
 * Reacts to each selection change in the source files tree. It first resets the owner, even when
 * the selection was cleared. For a selected node whose getCount is 3, it builds a SourceLocation
 * from the node's class name, its label and the constant 1. It then asks the viewer to show that
 * location together with the node's source file. Any Throwable is reported.
 */
package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class TreeSelectionHandler implements TreeSelectionListener {
    final SourceFilesPanel owner;

    private TreeSelectionHandler(SourceFilesPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(TreeSelectionEvent event) {
        try {
            this.owner.reset();
            FileTreeNode node = SourceFilesPanel.getSelectedNode(this.owner);
            // A null node, or one with any other count, stops after the reset.
            if (node != null && node.getCount() == 3) {
                String className = SourceFilesPanel.getClassName(this.owner, node);
                String label = node.toString();
                SourceLocation request = new SourceLocation(className, label, 1);
                File file = SourceFilesPanel.getSourceFile(this.owner, node);
                SourceFilesPanel.getViewer(this.owner).show(false, true, true, request, file, 0);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    TreeSelectionHandler(SourceFilesPanel owner, FileChooserHelperTag marker) {
        this(owner);
    }
}
