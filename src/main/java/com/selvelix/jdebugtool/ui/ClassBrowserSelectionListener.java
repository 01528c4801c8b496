package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.ClassInfo;
import com.selvelix.jdebugtool.jdi.SourceLocation;

import javax.swing.JOptionPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class ClassBrowserSelectionListener implements TreeSelectionListener
{
	final TreeBrowser owner;
	private static String errorTitle;
	
	static
	{
		// The dialog title is stored XOR-masked with a repeating five-value key
		char[] chars = "\u005b\u000c\u0013\u001a\u0060\u0073\u0043\u0031\u0012\u0064\u0064\u0010\u0017\r".toCharArray(); // "Loaded Classes"
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 114;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 5;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		errorTitle = new String(chars).intern();
	}
	
	private ClassBrowserSelectionListener(TreeBrowser owner)
	{
		this.owner = owner;
	}

	public final void valueChanged(TreeSelectionEvent e)
	{
		try {
			LoadedClassTreeNode node;
			boolean entry = false;
			boolean methodEnabled = false;
			TreePath path = TreeBrowser.getTree(owner).getSelectionPath();
			Object selection = path == null ? null : path.getLastPathComponent();
			if (!TreeBrowser.isBusy(owner) && TreeBrowser.isReady(owner)) {
				int kind = TreeBrowser.getEngine(owner).getKind();
				if (kind == 0) {
					TreeBrowser.setCanExpand(owner, false);
					TreeBrowser.setCanRefresh(owner, true);
				}
				else if (kind == 1) {
					TreeBrowser.setCanExpand(owner, true);
					TreeBrowser.setCanRefresh(owner, true);
				}
				else {
					TreeBrowser.setCanExpand(owner, true);
				}
			}
			
			if (selection != null && selection instanceof LoadedClassTreeNode) {
				node = (LoadedClassTreeNode)selection;
				int kind = node.getKind();
				SourceLocation location = null;
				String label = null;
				if (kind == LoadedClassTreeNode.KIND_CLASS) {
					entry = true;
					ClassInfo info = node.getEntryInfo();
					if (info == null) {
						label = node.getLabel();
						StringBuffer sb = null;
						if (info == null) {
							sb = new StringBuffer();
							info = TreeBrowser.getEngine(owner).findClassInfo(sb, label, false);
							if (info == null) {
								JOptionPane.showMessageDialog(TreeBrowser.getParentComponent(owner), sb.toString(), errorTitle, JOptionPane.WARNING_MESSAGE);
								return;
							}
						}
						node.setEntryInfo(info);
					}
					else {
						label = info.getName();
					}
					location = info.getQuery();
				}
				else if (kind == LoadedClassTreeNode.KIND_METHOD) {
					location = node.getMethodInfo().getQuery();
				}
				else if (kind == LoadedClassTreeNode.KIND_METHODS) {
					methodEnabled = true;
				}
				else {
					TreeBrowser.getViewButton(owner).setEnabled(false);
					TreeBrowser.getMethodButton(owner).setEnabled(false);
					return;
				}
				
				if (location != null) {
					TreeBrowser.getDetailPanel(owner).show(false, kind == LoadedClassTreeNode.KIND_CLASS, true, location, null, 5);
				}
			}
			TreeBrowser.getViewButton(owner).setEnabled(TreeBrowser.hasSelection(owner) && entry);
			TreeBrowser.getMethodButton(owner).setEnabled(methodEnabled);
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
	
	ClassBrowserSelectionListener(TreeBrowser owner, TreeAccessTag tag)
	{
		this(owner);
	}
}
