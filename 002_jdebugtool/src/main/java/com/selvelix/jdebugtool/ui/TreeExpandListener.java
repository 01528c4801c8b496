/*
 * Fills a LoadedClassTreeNode's children on expansion: when the expanded path ends in a class-kind
 * node that is not yet loaded, TreeBrowser.loadChildren is called for it. Collapsing does nothing.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpandListener implements TreeExpansionListener {
   final TreeBrowser owner;

   private TreeExpandListener(TreeBrowser browser) {
      this.owner = browser;
   }

   public final void treeExpanded(TreeExpansionEvent event) {
	   try{
		   Object object=event.getPath().getLastPathComponent();
		   if(!(object instanceof LoadedClassTreeNode)) return;
		   LoadedClassTreeNode node=(LoadedClassTreeNode) object;
			// Expanding a loaded class node, or a node of any other kind, does nothing.
			if(node.getKind()==LoadedClassTreeNode.KIND_CLASS&&!node.isLoaded()) TreeBrowser.loadChildren(owner, node);
	   }catch(Throwable t){
		   ErrorReporter.report(t) ;
	   }
   }

   public final void treeCollapsed(TreeExpansionEvent event) {
   }

   TreeExpandListener(TreeBrowser browser, TreeAccessTag tag) {
      this(browser);
   }
}
