/*
 * One row of an inspector fields table: name, label and detail are fixed when the row is built,
 * while value, level, index and enabled can change later through setters.
 */
package com.selvelix.jdebugtool.ui;

final class RowData {
   private String label;
   private String detail;
   private int level;
   private int index;
   private boolean enabled;
   private String value;
   private String name;
   final InspectorFieldsTableModel owner;

   /**
    * Level and index start at 0 and enabled at false, so callers must set them after construction
    * if other values are needed.
    */
   RowData(InspectorFieldsTableModel owner, String name, String label, String detail, String value) {
      this.owner = owner;
      this.name = name;
      this.label = label;
      this.detail = detail;
      this.value = value;
   }

   final int getLevel() {
      return this.level;
   }

   final String getLabel() {
      return this.label;
   }

   final String getName() {
      return this.name;
   }

   final int getIndex() {
      return this.index;
   }

   final String getDetail() {
      return this.detail;
   }

   final String getValue() {
      return this.value;
   }

   final boolean isEnabled() {
      return this.enabled;
   }

   final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   final void setLevel(int level) {
      this.level = level;
   }

   final void setIndex(int index) {
      this.index = index;
   }

   final void setValue(String value) {
      this.value = value;
   }
}
