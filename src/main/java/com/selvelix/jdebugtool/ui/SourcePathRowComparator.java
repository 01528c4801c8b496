package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class SourcePathRowComparator implements Comparator {
   private int sortColumn;
   private int direction;
   final SourcePathModel owner;

   SourcePathRowComparator(SourcePathModel owner, boolean ascending, int sortColumn) {
      this.owner = owner;
      this.direction = ascending?1:-1;
      this.sortColumn = sortColumn;
   }

   public int compare(Object first, Object second) {
      int result = 0;
      KeyValue left = (KeyValue)first;
      KeyValue right = (KeyValue)second;
      if(this.sortColumn == -1) {
         // Natural order by id, independent of the sort direction
         int leftId = left.getId();
         int rightId = right.getId();
         if(leftId == rightId) {
            return 0;
         } else {
            if(leftId < rightId) {
               result = -1;
               return result;
            }

            result = 1;
            return result;
         }
      } else {
         if(this.sortColumn == 0) {
            String leftKey = left.getKey();
            String rightKey = right.getKey();
            result = this.direction * leftKey.compareTo(rightKey);
         } else if(this.sortColumn == 1) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();
            result = this.direction * leftValue.compareTo(rightValue);
         }

         return result;
      }
   }
}
