package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnSourceColumnModel extends DefaultTableColumnModel
{
	final SourcePathPanel owner;
	private static String[] texts;

	static
	{
		String[] decoded = new String[2];
		decoded[0] = decode("");
		decoded[1] = decode("");
		texts = decoded;
	}

	// XORs each character with a key that repeats every five characters
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 48;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 40;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	ColumnSourceColumnModel(SourcePathPanel panel)
	{
		this.owner = panel;
		TableColumn firstColumn = new TableColumn(0);
		firstColumn.setHeaderValue(texts[1]);
		firstColumn.setCellRenderer(new TextCellRenderer(panel, null));
		this.addColumn(firstColumn);
		TableColumn secondColumn = new TableColumn(1);
		secondColumn.setHeaderValue(texts[0]);
		secondColumn.setCellRenderer(new SourcePathCellRenderer(panel, null));
		this.addColumn(secondColumn);
	}
}
