package com.selvelix.jdebugtool.ui;

final class IndexedLabel {

  final ItemGroup owner;

  private int index;
  private String label;

  IndexedLabel(ItemGroup owner, int index, String label) {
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
