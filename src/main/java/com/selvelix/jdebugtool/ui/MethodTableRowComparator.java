package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class MethodTableRowComparator implements Comparator {
   private int sortColumn;
   private int direction;
   final MethodTableModel owner;

   MethodTableRowComparator(MethodTableModel model, boolean ascending, int column) {
      this.owner = model;

      this.direction = ascending ? 1 : -1;

      this.sortColumn = column;
   }

   public int compare(Object first, Object second) {
      MethodDescriptor descriptor = (MethodDescriptor) first;

      MethodDescriptor otherDescriptor = (MethodDescriptor) second;

      if (this.sortColumn == -1) {
	 String text = descriptor.getDeclaringClass();

	 String otherText = otherDescriptor.getDeclaringClass();

	 int number = 0;
	 int otherNumber = 0;
	 try {
	    number = Integer.parseInt(text);
	    otherNumber = Integer.parseInt(otherText);
	 } catch (NumberFormatException e) {
	    return text.compareTo(otherText);
	 }
	 return number == otherNumber ? 0 : number < otherNumber ? -1 : 1;
      }
      if (this.sortColumn == 0) {
	 String name = descriptor.getName();

	 String otherName = otherDescriptor.getName();

	 return this.direction * name.compareTo(otherName);
      }
      if (this.sortColumn == 1) {
	 String signature = descriptor.toSignature();

	 String otherSignature = otherDescriptor.toSignature();

	 return this.direction * signature.compareTo(otherSignature);
      }
      if (this.sortColumn == 2) {
	 boolean checked = descriptor.isEnabled();

	 boolean otherChecked = otherDescriptor.isEnabled();

	 return checked == otherChecked ? 0
				: (this.direction
				   * (checked ? 1 : 0 < (otherChecked ? 1 : 0) ? -1
					       : 1));
      }
      return 0;
   }
}
