package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class OutlineTreeCellRenderer extends DefaultTreeCellRenderer {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private OutlineTreeCellRenderer(final TreePanel treeView) {

		super();

		this.owner = treeView;
	}

	// Called by the owner; the second argument only selects this constructor.
	OutlineTreeCellRenderer(final TreePanel treeView, final TreePanelAccess access) {

		this(treeView);
	}

	@Override
	public final Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel, final boolean expanded,
			final boolean leaf, final int row, final boolean hasFocus) {

		final Component component = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		try {
			if (component instanceof JLabel) {
				final JLabel label = (JLabel) component;
				final ItemTreeNode node = (ItemTreeNode) value;
				Color foregroundColor = ColorPalette.black;
				if (node.getRecord() != null) {
					foregroundColor = ColorPalette.red;
				} else if (node.getEntry() != null) {
					foregroundColor = ColorPalette.blue;
				} else if (node.getDetail() != null) {
					foregroundColor = ColorPalette.green;
				}

				if (!sel) {
					label.setForeground(foregroundColor);
					label.setBackground(ColorPalette.white);
					label.setOpaque(true);
				} else {
					label.setOpaque(false);
				}
				label.setFont(FontCache.getDefaultFont());
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
		return component;
	}

	final TreePanel owner;

}
