package com.selvelix.jdebugtool.ui;

final class IndexedLabel {
  
  IndexedLabel(final LabelPanel watchField, final int charCount, final String text) {
    super();
    this.owner = watchField;
    this.text = text;
    this.index = charCount;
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
