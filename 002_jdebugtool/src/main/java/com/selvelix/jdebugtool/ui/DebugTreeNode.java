package com.selvelix.jdebugtool.ui;

import javax.swing.tree.DefaultMutableTreeNode;

final class DebugTreeNode extends DefaultMutableTreeNode {
   private String label;
   private String value;
   final ObjectTree owner;
	
	private DebugTreeNode(ObjectTree objecttree,String s,String s1){
		
		this.owner=objecttree;
		
		label=s;
		
		value=s1;
		

	}

	final String getValue(){
		
		return value;
	}

	@Override
	public final String toString(){
		return label;
	}

   DebugTreeNode(ObjectTree object, String string, String valueText,
		 PlaceholderTwo placeholdertwo) {
      this(object, string, valueText);
   }
}
