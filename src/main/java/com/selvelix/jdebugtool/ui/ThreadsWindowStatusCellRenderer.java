package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ThreadsWindowStatusCellRenderer extends DefaultTableCellRenderer
{
	final ThreadsWindow owner;

	ThreadsWindowStatusCellRenderer(ThreadsWindow owner)
	{
		this.owner = owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);

		try
		{
			if (value == null)
			{
				label.setText("");
			}
			else
			{
				String text = value.toString();
				if (!isSelected)
				{
					if (text.equals("Running"))
					{
						label.setForeground(ColorPalette.green);
					}
					else if (text.equals("Waiting"))
					{
						label.setForeground(ColorPalette.orange);
					}
					else
					{
						label.setForeground(ColorPalette.red);
					}
				}

				label.setText(text);
			}
		}
		catch (Throwable e)
		{
			ErrorReporter.report(e);
		}

		return label;
	}

	ThreadsWindowStatusCellRenderer(ThreadsWindow owner, EmptyMarker helper)
	{
		this(owner);
	}
}
