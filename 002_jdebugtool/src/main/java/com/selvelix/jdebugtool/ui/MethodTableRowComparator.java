package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class MethodTableRowComparator implements Comparator {
   private int sortColumn;
   private int direction;
   final MethodTableModel owner;

   MethodTableRowComparator(MethodTableModel classModel, boolean ascending, int column) {
      this.owner = classModel;

      this.direction = ascending ? 1 : -1;

      this.sortColumn = column;
   }

   public int compare(Object first, Object second) {
      MethodDescriptor methoddescriptor = (MethodDescriptor) first;

      MethodDescriptor otherDescriptor = (MethodDescriptor) second;

      if (this.sortColumn == -1) {
	 String s = methoddescriptor.getDeclaringClass();

	 String otherText = otherDescriptor.getDeclaringClass();

	 int i = 0;
	 int otherNumber = 0;
	 try {
	    i = Integer.parseInt(s);
	    otherNumber = Integer.parseInt(otherText);
	 } catch (NumberFormatException numberformatexception) {
	    return s.compareTo(otherText);
	 }
	 return i == otherNumber ? 0 : i < otherNumber ? -1 : 1;
      }
      if (this.sortColumn == 0) {
	 String s = methoddescriptor.getName();

	 String otherName = otherDescriptor.getName();

	 return this.direction * s.compareTo(otherName);
      }
      if (this.sortColumn == 1) {
	 String s = methoddescriptor.toSignature();

	 String otherSignature = otherDescriptor.toSignature();

	 return this.direction * s.compareTo(otherSignature);
      }
      if (this.sortColumn == 2) {
	 boolean bool = methoddescriptor.isEnabled();

	 boolean otherChecked = otherDescriptor.isEnabled();

	 return bool == otherChecked ? 0
				: (this.direction
				   * (bool ? 1 : 0 < (otherChecked ? 1 : 0) ? -1
					       : 1));
      }
      return 0;
   }
}
