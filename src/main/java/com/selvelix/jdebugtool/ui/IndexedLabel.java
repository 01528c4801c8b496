/*
 * Pairs a text with an integer index and its owning LabelPanel; all three are set once in the
 * constructor.
 */
package com.selvelix.jdebugtool.ui;

final class IndexedLabel {
  
  IndexedLabel(final LabelPanel panel, final int index, final String text) {
    super();
    this.owner = panel;
    this.text = text;
    this.index = index;
  }
  
  final int getIndex() {
    return index;
  }
  
  final String getText() {
    return text;
  }
  
  private String text;
  private int index;
  final LabelPanel owner;
}
