/*
 * Holds four fixed values: label, value, type and count.
 */
package com.selvelix.jdebugtool.ui;

final class TraceEntry {
  
  private int count;
  private String label;
  private String value;
  private String type;
  
  /**
   * The constructor takes value before label, the reverse of the getters' order.
   */
  TraceEntry(String value, String label, String type, int count) {
    this.value = value;
    this.label = label;
    this.type = type;
    this.count = count;
  }
  
  String getLabel() {
    return label;
  }
  
  String getValue() {
    return value;
  }
  
  int getCount() {
    return count;
  }
  
  String getType() {
    return type;
  }
}
