/*
 * Renders each JTree cell as a label whose text colour comes from the kind of a
 * LoadedClassTreeNode, with black for any other value. For kinds 2 and 5 it also rebuilds the text
 * from the node title, the static separator text, the count and a closing parenthesis. Unselected
 * cells get an opaque white background, while selected cells are left transparent.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class NodeCellRenderer extends DefaultTreeCellRenderer
{
	final TreeBrowser owner;
	private static String text;
	/**
	 * Cleared and refilled on each call that shows a count, so one builder serves every cell.
	 */
	private final StringBuilder textBuffer = new StringBuilder();

	static
	{
		char[] chars = "\u001c\u001a".toCharArray(); // " ("
		for (int i = 0; i < chars.length; i++)
		{
			// XOR key repeats every five characters
			int key;
			switch (i % 5)
			{
				case 0:
					key = 60;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 60;
					break;
				case 3:
					key = 107;
					break;
				default:
					key = 23;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		text = new String(chars).intern();
	}

	private NodeCellRenderer(TreeBrowser owner)
	{
		this.owner = owner;
	}

	@Override
	public final Component getTreeCellRendererComponent(JTree jTree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		Component component = super.getTreeCellRendererComponent(jTree, value, isSelected, expanded, leaf, row, hasFocus);

		try
		{
			if (component instanceof JLabel)
			{
				JLabel label = (JLabel) component;
				Color color = ColorPalette.black;
				if (value instanceof LoadedClassTreeNode)
				{
					LoadedClassTreeNode entry = (LoadedClassTreeNode) value;
					int kind = entry.getKind();
					// Unlisted kinds, such as 5, keep the black default, and kind 8 shares the
					// colour of kind 0.
					switch (kind)
					{
						case 0:
							color = ColorPalette.magenta;
							break;
						case 1:
							color = ColorPalette.green;
							break;
						case 2:
						case 4:
							color = ColorPalette.red;
							break;
						case 3:
							color = ColorPalette.orange;
							break;
						case 6:
						case 7:
							color = ColorPalette.purple;
							break;
						case 8:
							color = ColorPalette.magenta;
							break;
						case 9:
						case 10:
							color = Color.blue;
					}

					// Kind 2 turns red and shows its count, while kind 5 shows its count in black;
					// a title T with count 3 becomes T, the separator text, 3, then ")".
					if (kind == 5 || kind == 2)
					{
						textBuffer.setLength(0);
						textBuffer.append(entry.getTitle());
						textBuffer.append(text);
						textBuffer.append(entry.getCount());
						textBuffer.append(')');
						label.setText(textBuffer.toString());
					}
				}

				label.setFont(FontCache.getDefaultFont());
				label.getBackground();
				if (!isSelected)
				{
					label.setForeground(color);
					label.setBackground(ColorPalette.white);
					label.setOpaque(true);
				}
				else
				{
					label.setOpaque(false);
				}
			}
		}
		catch (Throwable e)
		{
			// Failures are reported, and the superclass component is still returned so the tree
			// keeps painting.
			ErrorReporter.report(e);
		}

		return component;
	}

	/**
	 * Delegates to the private constructor, which stores only the owner.
	 */
	NodeCellRenderer(TreeBrowser owner, EmptyMarker helper)
	{
		this(owner);
	}
}
