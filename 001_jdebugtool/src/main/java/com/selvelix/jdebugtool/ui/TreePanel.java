package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import com.selvelix.jdebugtool.jdi.BreakpointNode;
import com.selvelix.jdebugtool.jdi.DebugSession2;
import com.selvelix.jdebugtool.jdi.ItemGroup;
import com.selvelix.jdebugtool.jdi.LeafItem;

final class TreePanel extends JPanel
{
	private DebugContext owner;
	private DebugTarget target;
	private DebugSession2 dataSource;
	private DefaultTreeModel treeModel;
	private InfoNode rootNode;
	private JTree tree;
	private JMenuItem helpMenuItem;
	private static String[] texts;

	static
	{
		String[] decoded = new String[8];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		decoded[7] = decode("");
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
					key = 74;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 84;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	TreePanel(DebugContext context)
	{
		super(new BorderLayout());
		this.owner = context;
		this.add(texts[6], this.createTreePane());
		F1ShortcutBinder.bindF1(context, this, texts[5]);
	}

	final void setTarget(DebugTarget target)
	{
		this.target = target;
	}

	final void setDataSource(DebugSession2 session)
	{
		if (this.dataSource != null && session != null && this.dataSource.getId() == session.getId())
		{
			return;
		}
		else
		{
			this.dataSource = session;
			this.rootNode = new InfoNode(texts[3]);
			int rowCount = 0;
			if (session != null)
			{
				rowCount = this.addRootNodes(this.rootNode);
			}

			this.treeModel.setRoot(this.rootNode);
			this.treeModel.reload();

			for (int row = rowCount - 1; row >= 0; --row)
			{
				this.tree.expandRow(row);
			}
		}
	}

	private final JScrollPane createTreePane()
	{
		this.rootNode = new InfoNode(texts[3]);
		this.treeModel = new DefaultTreeModel(this.rootNode);
		this.tree = new DebugTree(this.treeModel);
		this.tree.setRootVisible(false);
		this.tree.setBackground(ColorPalette.white);
		this.tree.putClientProperty(texts[2], texts[4]);
		this.tree.setFont(FontCache.getDefaultFont());
		PopupMouseAdapter popupAdapter = new PopupMouseAdapter(this.createPopupMenu());
		this.tree.addMouseListener(popupAdapter);
		this.tree.addTreeSelectionListener(new SelectionListener(this, null));
		if (this.tree.getCellRenderer() instanceof DefaultTreeCellRenderer)
		{
			this.tree.setCellRenderer(new TreeRendererHelper(this, null));
		}

		return new JScrollPane(this.tree);
	}

	private final void addItemNodes(InfoNode parent)
	{
		List items = this.dataSource.getChildren();
		int count = items.size();
		InfoNode groupNode = new InfoNode(count + texts[1]);
		parent.add(groupNode);

		for (int i = 0; i < count; ++i)
		{
			LeafItem item = (LeafItem) items.get(i);
			InfoNode itemNode = new InfoNode(item);
			groupNode.add(itemNode);
		}
	}

	private final void addSubNodes(InfoNode parent, BreakpointNode node)
	{
		List children = node.getChildNodes();
		int count = children.size();
		if (count <= 0)
		{
			return;
		}
		else
		{
			for (int i = 0; i < count; ++i)
			{
				BreakpointNode child = (BreakpointNode) children.get(i);
				InfoNode childNode = new InfoNode(child);
				parent.add(childNode);
				this.addSubNodes(childNode, child);
				this.addFieldNodes(childNode, child);
			}

		}
	}

	private final void addFieldNodes(InfoNode parent, BreakpointNode node)
	{
		List groups = node.getGroups();
		int count = groups.size();

		for (int i = 0; i < count; ++i)
		{
			ItemGroup group = (ItemGroup) groups.get(i);
			InfoNode groupNode = new InfoNode(group);
			parent.add(groupNode);
			this.addGroupChildren(groupNode, group);
			this.addGroupNodes(groupNode, group);
		}

	}

	private final void addGroupChildren(InfoNode parent, ItemGroup group)
	{
		List children = group.getChildNodes();
		int count = children.size();
		if (count <= 0)
		{
			return;
		}
		else
		{
			for (int i = 0; i < count; ++i)
			{
				BreakpointNode child = (BreakpointNode) children.get(i);
				InfoNode childNode = new InfoNode(child);
				parent.add(childNode);
				this.addSubNodes(childNode, child);
				this.addFieldNodes(childNode, child);
			}

		}
	}

	private final void addGroupNodes(InfoNode parent, ItemGroup group)
	{
		List nodes = group.getNodes();
		int count = nodes.size();
		if (count <= 0)
		{
			return;
		}
		else
		{
			for (int i = 0; i < count; ++i)
			{
				BreakpointNode child = (BreakpointNode) nodes.get(i);
				InfoNode childNode = new InfoNode(child);
				parent.add(childNode);
				this.addSubNodes(childNode, child);
				this.addFieldNodes(childNode, child);
			}

		}
	}

	private final int addRootNodes(InfoNode parent)
	{
		List providers = this.dataSource.getProviders();
		int count = providers.size();

		for (int i = 0; i < count; ++i)
		{
			BreakpointNode provider = (BreakpointNode) providers.get(i);
			InfoNode providerNode = new InfoNode(provider);
			parent.add(providerNode);
			this.addSubNodes(providerNode, provider);
			this.addFieldNodes(providerNode, provider);
		}

		return count;
	}

	private final void addSelectedNode(InfoNode parent)
	{
		LeafItem rootItem = this.dataSource.getRoot();
		if (rootItem != null)
		{
			InfoNode rootItemNode = new InfoNode(texts[0], rootItem);
			parent.add(rootItemNode);
		}

	}

	private final JPopupMenu createPopupMenu()
	{
		MenuActionHandler handler = new MenuActionHandler(this, null);
		JPopupMenu menu = new JPopupMenu();
		this.helpMenuItem = new JMenuItem(texts[7], 72);
		this.helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(112, 0, false));
		this.helpMenuItem.addActionListener(handler);
		menu.add(this.helpMenuItem);
		return menu;
	}

	private final InfoNode findSelectedNode()
	{
		TreePath selectionPath = this.tree.getSelectionPath();
		if (selectionPath == null)
		{
			return null;
		}
		else
		{
			InfoNode selected = (InfoNode) selectionPath.getLastPathComponent();
			return selected;
		}
	}

	// Accessors for the listener classes of this panel
	static InfoNode selectedNodeOf(TreePanel panel)	{ return panel.findSelectedNode(); }

	static DebugTarget targetOf(TreePanel panel)	{ return panel.target; }

	static JMenuItem helpMenuItemOf(TreePanel panel)	{ return panel.helpMenuItem; }

	static DebugContext ownerOf(TreePanel panel)	{ return panel.owner; }
}
