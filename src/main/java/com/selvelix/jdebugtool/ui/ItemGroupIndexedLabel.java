package com.selvelix.jdebugtool.ui;

final class ItemGroupIndexedLabel {

  final LabelPanel owner;

  private int index;
  private String label;

  ItemGroupIndexedLabel(LabelPanel owner, int index, String label) {
    this.owner = owner;
    this.label = label;
    this.index = index;
  }

  final int getIndex() {
    return this.index;
  }

  final String getLabel() {
    return this.label;
  }
}
