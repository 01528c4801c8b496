package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ThreadsColumnModel extends DefaultTableColumnModel
{

	final ThreadsPanel owner;

	ThreadsColumnModel(ThreadsPanel panel)
	{
		super();
		
		owner = panel;
		
		StatusCellRenderer statusRenderer = new StatusCellRenderer(panel,null);
		int width = LayoutMetrics.getBaseWidth() + 20;
		this.idColumn = new TableColumn(0,width);
		this.idColumn.setHeaderValue(strings[0]);
		if(ThreadsPanel.isIdColumnShown(panel))
			addColumn(this.idColumn);
		this.nameColumn = new TableColumn(1);
		this.nameColumn.setHeaderValue(strings[1]);
		this.nameColumn.setCellRenderer(statusRenderer);
		if(ThreadsPanel.isNameColumnShown(panel))
			addColumn(this.nameColumn);
		this.valueColumn = new TableColumn(2);
		this.valueColumn.setHeaderValue(strings[2]);
		this.valueColumn.setCellRenderer(new ThreadsPanelStatusRenderer(panel,null));
		if(ThreadsPanel.isValueColumnShown(panel))
			addColumn(this.valueColumn);
		this.detailColumn = new TableColumn(3);
		this.detailColumn.setHeaderValue(strings[3]);
		this.detailColumn.setCellRenderer(statusRenderer);
		if(ThreadsPanel.isDetailColumnShown(panel))
			addColumn(this.detailColumn);
		width = LayoutMetrics.getBaseWidth() + 10;
		this.actionColumn = new TableColumn(4,width);
		this.actionColumn.setMaxWidth(width);
		this.actionColumn.setHeaderValue("");
		if(ThreadsPanel.isActionColumnShown(panel))
			addColumn(this.actionColumn);
		width = LayoutMetrics.getBaseWidth() + 10;
		this.extraColumn = new TableColumn(5,width);
		this.extraColumn.setMaxWidth(width);
		this.extraColumn.setHeaderValue("");
		if(ThreadsPanel.isExtraColumnShown(panel))
			addColumn(this.extraColumn);
	}
	
	final void setHeaderColumnVisible(boolean showId, boolean showName, boolean showValue, boolean showDetail, boolean showAction, boolean showExtra)
	{
		boolean valueColumnChanged = false;
		if(ThreadsPanel.isExtraColumnShown(owner))
			removeColumn(this.extraColumn);
		if(ThreadsPanel.isActionColumnShown(owner))
			removeColumn(this.actionColumn);
		if(ThreadsPanel.isDetailColumnShown(owner))
			removeColumn(this.detailColumn);
		if(ThreadsPanel.isValueColumnShown(owner))
			removeColumn(this.valueColumn);
		if(ThreadsPanel.isNameColumnShown(owner))
			removeColumn(this.nameColumn);
		if(ThreadsPanel.isIdColumnShown(owner))
			removeColumn(this.idColumn);
		ThreadsPanel.setIdColumnShown(owner,showId);
		ThreadsPanel.setNameColumnShown(owner,showName);
		if(ThreadsPanel.isValueColumnShown(owner) != showValue)
			valueColumnChanged = true;
		ThreadsPanel.setValueColumnShown(owner,showValue);
		ThreadsPanel.setDetailColumnShown(owner,showDetail);
		ThreadsPanel.setActionColumnShown(owner,showAction);
		ThreadsPanel.setExtraColumnShown(owner,showExtra);
		if(ThreadsPanel.isIdColumnShown(owner))
			addColumn(this.idColumn);
		if(ThreadsPanel.isNameColumnShown(owner))
			addColumn(this.nameColumn);
		if(ThreadsPanel.isValueColumnShown(owner))
			addColumn(this.valueColumn);
		if(ThreadsPanel.isDetailColumnShown(owner))
			addColumn(this.detailColumn);
		if(ThreadsPanel.isActionColumnShown(owner))
			addColumn(this.actionColumn);
		if(ThreadsPanel.isExtraColumnShown(owner))
			addColumn(this.extraColumn);
		if(valueColumnChanged)
		{
			ThreadsPanel.getSession(owner).setThreadStatusShown(ThreadsPanel.isValueColumnShown(owner));
		}
	}
	private TableColumn idColumn;
	private TableColumn nameColumn;
	private TableColumn valueColumn;
	private TableColumn detailColumn;
	private TableColumn actionColumn;
	private TableColumn extraColumn;
	private static String strings[];
	static
	{
		strings = (new String[]{
			decode("\u0007\u002f"), // "ID"
			decode("\u0000\n\u0033\u005e"),  // "Name"
			decode("\u001d\u001f\u003f\u004f\u001c\u003d"),  // "Status"
			decode("\u0009\u0019\u0031\u004e\u0019") // "Group"
		});
	}

	// XOR-decodes an obfuscated string literal with a five-value repeating key
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 78;
				break;
			case 1:
				key = 107;
				break;
			case 2:
				key = 94;
				break;
			case 3:
				key = 59;
				break;
			default:
				key = 105;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
