package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ThreadsWindowColumnModel extends DefaultTableColumnModel
{
	private TableColumn indexColumn;
	final ThreadsWindow owner;
	private TableColumn detailColumn;
	private TableColumn infoColumn;
	
	private static String[] strings;

	static
	{
		String[] decoded = new String[2];
		decoded[0] = decode("\u0035\n\u0007\u0042"); // "Name"
		decoded[1] = decode("\u0028\u001f\u000b\u0053\u0034\u0008"); // "Status"
		strings = decoded;
	}

	// Header texts are stored XOR-masked with a repeating five-value key
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 123;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 65;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	final void applyOptions(boolean index, boolean info, boolean detail)
	{
		if (ThreadsWindow.showDetail(owner)) {
			removeColumn(detailColumn);
		}
		if (ThreadsWindow.showInfo(owner)) {
			removeColumn(infoColumn);
		}
		if (ThreadsWindow.showIndex(owner)) {
			removeColumn(indexColumn);
		}
		ThreadsWindow.setShowIndex(owner, index);
		ThreadsWindow.setShowInfo(owner, info);
		ThreadsWindow.setShowDetail(owner, detail);
		if (ThreadsWindow.showIndex(owner)) {
			addColumn(indexColumn);
		}
		if (ThreadsWindow.showInfo(owner)) {
			addColumn(infoColumn);
		}
		if (ThreadsWindow.showDetail(owner)) {
			addColumn(detailColumn);
		}
	}
	
	ThreadsWindowColumnModel(ThreadsWindow owner)
	{
		super();
		this.owner = owner;
		int base = LayoutMetrics.unit();
		indexColumn = new TableColumn(0, 1);
		indexColumn.setHeaderValue("ID");
		indexColumn.setMinWidth(2*base + 1);
		indexColumn.setMaxWidth(5*base);
		if (ThreadsWindow.showIndex(owner)) {
			addColumn(indexColumn);
		}
		infoColumn = new TableColumn(1);
		infoColumn.setHeaderValue(strings[1]);
		infoColumn.setCellRenderer(new ThreadsWindowStatusCellRenderer(owner));
		if (ThreadsWindow.showInfo(owner)) {
			addColumn(infoColumn);
		}
		detailColumn = new TableColumn(2, 1);
		detailColumn.setHeaderValue(strings[0]);
		detailColumn.setMinWidth(8*base);
		detailColumn.setMaxWidth(20*base);
		detailColumn.setCellRenderer(new ThreadNameRenderer(owner, null));
		if (ThreadsWindow.showDetail(owner)) {
			addColumn(detailColumn);
		}
	}
}
