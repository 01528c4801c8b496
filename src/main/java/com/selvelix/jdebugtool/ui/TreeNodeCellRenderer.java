/*
 * Tree cell renderer for an ObjectTree that keeps the default renderer's component and only
 * adjusts background painting when that component is a JLabel.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class TreeNodeCellRenderer extends DefaultTreeCellRenderer {

	final ObjectTree owner;

	private TreeNodeCellRenderer(ObjectTree objectTree) {
		this.owner = objectTree;
	}

	@Override
	final public Component getTreeCellRendererComponent(JTree tree,
			Object object, boolean selected, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {
		Component result = super.getTreeCellRendererComponent(tree, object,
				selected, expanded, leaf, row, hasFocus);
		try {
			if (result instanceof JLabel) {
				JLabel label = (JLabel)result;
				// Unselected cells become opaque with a white palette background; selected ones
				// are non-opaque, so the label's own background doesn't fill them.
				if (!selected) {
					label.setBackground(ColorPalette.white);
					label.setOpaque(true);
				} else {
					label.setOpaque(false);
				}
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
		return result;
	}

	/**
	 * Access argument is ignored.
	 */
	TreeNodeCellRenderer(ObjectTree objectTree, ObjectTreeAccess access) {
		this(objectTree);
	}

}
