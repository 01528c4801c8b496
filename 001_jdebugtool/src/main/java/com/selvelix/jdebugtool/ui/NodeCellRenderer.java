package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class NodeCellRenderer extends DefaultTreeCellRenderer
{
	final TreeContext owner;
	private static String text;

	static
	{
		char[] chars = "".toCharArray();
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

	private NodeCellRenderer(TreeContext owner)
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
				if (value instanceof DebugEntry)
				{
					DebugEntry entry = (DebugEntry) value;
					int kind = entry.getKind();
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

					if (kind == 5 || kind == 2)
					{
						TreeContext.textBufferOf(this.owner).setLength(0);
						TreeContext.textBufferOf(this.owner).append(entry.getName());
						TreeContext.textBufferOf(this.owner).append(text);
						TreeContext.textBufferOf(this.owner).append(entry.getDetail());
						TreeContext.textBufferOf(this.owner).append(')');
						label.setText(TreeContext.textBufferOf(this.owner).toString());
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
			ErrorLog.report(e);
		}

		return component;
	}

	NodeCellRenderer(TreeContext owner, RendererHelper helper)
	{
		this(owner);
	}
}
