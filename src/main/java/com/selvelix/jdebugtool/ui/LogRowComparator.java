package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class LogRowComparator implements Comparator {
  private int direction;
  private int column;
  final LogTableModel model;

  LogRowComparator(LogTableModel tableModel, boolean ascending,
                int sortColumn) {
    model = tableModel;
    direction = ascending ? 1 : -1;
    column = sortColumn;
  }

  @Override
  public int compare(Object first, Object second) {
    LocationListRow firstRow = ((LocationListRow) first);
    LocationListRow secondRow = ((LocationListRow) second);
    if ((column) == 0) {
      String firstId = firstRow.getNumber();
      String secondId = secondRow.getNumber();
      int firstNumber = 0;
      int secondNumber = 0;
      try {
        firstNumber = Integer.parseInt(firstId);
        secondNumber = Integer.parseInt(secondId);
      } catch (NumberFormatException e) {
        // Non-numeric ids fall back to text order.
        return ((direction) * (firstId.compareTo(secondId)));
      }
      if (firstNumber == secondNumber) {
        return 0;
      }
      return (((direction)
               * (firstNumber < secondNumber ? -1 : 1)));
    }
    if ((column) == 1) {
      String firstText = firstRow.getText();
      String secondText = secondRow.getText();
      return ((direction) * (firstText.compareTo(secondText)));
    }
    if ((column) == 2) {
      String firstType = firstRow.getType();
      String secondType = secondRow.getType();
      return ((direction) * (firstType.compareTo(secondType)));
    }
    if ((column) == 3) {
      String firstDetail = firstRow.getDetail();
      String secondDetail = secondRow.getDetail();
      return ((direction) * (firstDetail.compareTo(secondDetail)));
    }
    return 0;
  }
}
