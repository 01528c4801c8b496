package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpandListener implements TreeExpansionListener {
   final TreeBrowser owner;

   private TreeExpandListener(TreeBrowser treebrowser) {
      this.owner = treebrowser;
   }

   public final void treeExpanded(TreeExpansionEvent treeexpansionevent) {
	   try{
		   Object object=treeexpansionevent.getPath().getLastPathComponent();
		   if(!(object instanceof LoadedClassTreeNode)) return;
		   LoadedClassTreeNode d=(LoadedClassTreeNode) object;
			if(d.getKind()==4&&!d.isLoaded()) TreeBrowser.loadChildren(owner, d);
	   }catch(Throwable t){
		   ErrorReporter.report(t) ;
	   }
   }

   public final void treeCollapsed(TreeExpansionEvent treeexpansionevent) {
   }

   TreeExpandListener(TreeBrowser treebrowser, TreeAccessTag treeaccesstag) {
      this(treebrowser);
   }
}
