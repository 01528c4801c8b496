package com.selvelix.jdebugtool.ui;

import javax.swing.tree.DefaultMutableTreeNode;

final class ObjectTreeNode extends DefaultMutableTreeNode {
   private String label;
   private String value;
   final ObjectTree owner;
	
	private ObjectTreeNode(ObjectTree tree,String label,String value){
		
		this.owner=tree;
		
		this.label=label;
		
		this.value=value;
		

	}

	final String getValue(){
		
		return value;
	}

	@Override
	public final String toString(){
		return label;
	}

   ObjectTreeNode(ObjectTree tree, String label, String value,
		 ObjectTreeNodeAccess tag) {
      this(tree, label, value);
   }
}
