package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class SourceFilesTreeRenderer extends DefaultTreeCellRenderer {

    final SourceFilesPanel owner;

    private SourceFilesTreeRenderer(SourceFilesPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean isSelected,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) {
        Component result = super.getTreeCellRendererComponent(
                tree,
                value,
                isSelected,
                expanded,
                leaf,
                row,
                hasFocus);
        try {
            if (result instanceof JLabel) {
                JLabel label = (JLabel)result;
                FileTreeNode node = (FileTreeNode)value;
                int count = node.getCount();
                Color color = ColorPalette.black;
                if (row == 0 && SourceFilesPanel.getTree(owner).getSelectionCount() == 0) {
                    color = ColorPalette.red;
                } else if (count == 1) {
                    color = ColorPalette.red;
                } else if (count == 2) {
                    color = ColorPalette.green;
                } else if (count == 3) {
                    color = ColorPalette.blue;
                }
                if (!isSelected) {
                    label.setForeground(color);
                    label.setBackground(ColorPalette.white);
                    label.setOpaque(true);
                } else {
                    label.setOpaque(false);
                }
                label.setFont(FontCache.getDefaultFont());
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return result;
    }

    SourceFilesTreeRenderer(SourceFilesPanel owner, SourceFilesPanelAccess access) {
        this(owner);
    }

}
