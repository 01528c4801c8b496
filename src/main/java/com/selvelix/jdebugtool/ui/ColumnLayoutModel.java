/*
 * Builds a table column model of three fixed columns for model indexes 0, 1 and 2, adding each
 * only when its visibility flag in ColumnOwner is set. The constructor seeds those flags from
 * DisplaySettings. updateColumns removes the shown columns and re-adds the chosen ones, keeping
 * view order 0, 1, 2. Columns 1 and 2 get renderers bound to the owner.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnLayoutModel extends DefaultTableColumnModel {
   private TableColumn firstColumn;
   private TableColumn secondColumn;
   private TableColumn thirdColumn;
   final ColumnOwner owner;
	private static String[] columnHeaders;
	// decodes the column header texts
	static {
		// Each of the three entries XORs its chars with a key cycling through five values by
		// position, then interns the result.
		String[] s= new String[3];
		char[] c="".toCharArray();
int l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?120 :k%5==1?63 :k%5==2?15 :k%5==3?101 :27);
		s[0]=new String(c).intern();
		c="".toCharArray();
l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?120 :k%5==1?63 :k%5==2?15 :k%5==3?101 :27);
		s[1]=new String(c).intern();
		c="".toCharArray();
l=c.length;
for(int k=0;k<l;k++) c[k]^=(k%5==0?120 :k%5==1?63 :k%5==2?15 :k%5==3?101 :27);
		s[2]=new String(c).intern();
columnHeaders=s;
	}

	ColumnLayoutModel(ColumnOwner owner) {
		this.owner=owner;
		ColumnOwner.setFirstColumnShown(owner, DisplaySettings.isFirstColumnShown());
		ColumnOwner.setSecondColumnShown(owner, DisplaySettings.isSecondColumnShown());
		ColumnOwner.setThirdColumnShown(owner, DisplaySettings.isThirdColumnShown());
		firstColumn=new TableColumn(0);
		// Header entry 1 labels model column 0, and entry 0 labels column 1.
		firstColumn.setHeaderValue(columnHeaders[1]);
		if(ColumnOwner.isFirstColumnShown(owner)) addColumn(firstColumn);
		secondColumn=new TableColumn(1);
		secondColumn.setHeaderValue(columnHeaders[0]);
		secondColumn.setCellRenderer(new KeyCellRenderer(owner,null));
		if(ColumnOwner.isSecondColumnShown(owner)) addColumn(secondColumn);
		thirdColumn=new TableColumn(2);
		thirdColumn.setHeaderValue(columnHeaders[2]);
		thirdColumn.setCellRenderer(new FrameLocationCellRenderer(owner,null));
		if(ColumnOwner.isThirdColumnShown(owner)) addColumn(thirdColumn);
	}

	final void updateColumns(boolean firstShown,boolean secondShown,boolean thirdShown) {
		// Removal is checked against the flags still in force, so only columns now in the model
		// are removed; the setters must come after it.
		if(ColumnOwner.isThirdColumnShown(owner)) removeColumn(thirdColumn);
		if(ColumnOwner.isSecondColumnShown(owner)) removeColumn(secondColumn);
		if(ColumnOwner.isFirstColumnShown(owner)) removeColumn(firstColumn);
		ColumnOwner.setFirstColumnShown(owner,firstShown);
		ColumnOwner.setSecondColumnShown(owner,secondShown);
		ColumnOwner.setThirdColumnShown(owner,thirdShown);
		if(ColumnOwner.isFirstColumnShown(owner)) addColumn(firstColumn);
		if(ColumnOwner.isSecondColumnShown(owner)) addColumn(secondColumn);
		if(ColumnOwner.isThirdColumnShown(owner)) addColumn(thirdColumn);
	}
}
