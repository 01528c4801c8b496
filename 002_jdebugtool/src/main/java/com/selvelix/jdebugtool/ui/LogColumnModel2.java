package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class LogColumnModel2 extends DefaultTableColumnModel
{

	final DebugPanel owner;

	LogColumnModel2(DebugPanel debugpanel)
	{
		super();
		
		owner = debugpanel;
		
		StatusCellRenderer statuscellrenderer = new StatusCellRenderer(debugpanel,null);
		int i = LayoutMetrics.getBaseWidth() + 20;
		this.idColumn = new TableColumn(0,i);
		this.idColumn.setHeaderValue(strings[0]);
		if(DebugPanel.isIdColumnShown(debugpanel))
			addColumn(this.idColumn);
		this.nameColumn = new TableColumn(1);
		this.nameColumn.setHeaderValue(strings[1]);
		this.nameColumn.setCellRenderer(statuscellrenderer);
		if(DebugPanel.isNameColumnShown(debugpanel))
			addColumn(this.nameColumn);
		this.valueColumn = new TableColumn(2);
		this.valueColumn.setHeaderValue(strings[2]);
		this.valueColumn.setCellRenderer(new StatusCellRenderer2(debugpanel,null));
		if(DebugPanel.isValueColumnShown(debugpanel))
			addColumn(this.valueColumn);
		this.detailColumn = new TableColumn(3);
		this.detailColumn.setHeaderValue(strings[3]);
		this.detailColumn.setCellRenderer(statuscellrenderer);
		if(DebugPanel.isDetailColumnShown(debugpanel))
			addColumn(this.detailColumn);
		i = LayoutMetrics.getBaseWidth() + 10;
		this.actionColumn = new TableColumn(4,i);
		this.actionColumn.setMaxWidth(i);
		this.actionColumn.setHeaderValue("");
		if(DebugPanel.isActionColumnShown(debugpanel))
			addColumn(this.actionColumn);
		i = LayoutMetrics.getBaseWidth() + 10;
		this.extraColumn = new TableColumn(5,i);
		this.extraColumn.setMaxWidth(i);
		this.extraColumn.setHeaderValue("");
		if(DebugPanel.isExtraColumnShown(debugpanel))
			addColumn(this.extraColumn);
	}
	
	final void setHeaderColumnVisible(boolean showId, boolean showName, boolean showValue, boolean showDetail, boolean showAction, boolean showExtra)
	{
		boolean valueColumnChanged = false;
		if(DebugPanel.isExtraColumnShown(owner))
			removeColumn(this.extraColumn);
		if(DebugPanel.isActionColumnShown(owner))
			removeColumn(this.actionColumn);
		if(DebugPanel.isDetailColumnShown(owner))
			removeColumn(this.detailColumn);
		if(DebugPanel.isValueColumnShown(owner))
			removeColumn(this.valueColumn);
		if(DebugPanel.isNameColumnShown(owner))
			removeColumn(this.nameColumn);
		if(DebugPanel.isIdColumnShown(owner))
			removeColumn(this.idColumn);
		DebugPanel.setIdColumnShown(owner,showId);
		DebugPanel.setNameColumnShown(owner,showName);
		if(DebugPanel.isValueColumnShown(owner) != showValue)
			valueColumnChanged = true;
		DebugPanel.setValueColumnShown(owner,showValue);
		DebugPanel.setDetailColumnShown(owner,showDetail);
		DebugPanel.setActionColumnShown(owner,showAction);
		DebugPanel.setExtraColumnShown(owner,showExtra);
		if(DebugPanel.isIdColumnShown(owner))
			addColumn(this.idColumn);
		if(DebugPanel.isNameColumnShown(owner))
			addColumn(this.nameColumn);
		if(DebugPanel.isValueColumnShown(owner))
			addColumn(this.valueColumn);
		if(DebugPanel.isDetailColumnShown(owner))
			addColumn(this.detailColumn);
		if(DebugPanel.isActionColumnShown(owner))
			addColumn(this.actionColumn);
		if(DebugPanel.isExtraColumnShown(owner))
			addColumn(this.extraColumn);
		if(valueColumnChanged)
		{
			DebugPanel.getSession(owner).setThreadStatusShown(DebugPanel.isValueColumnShown(owner));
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
