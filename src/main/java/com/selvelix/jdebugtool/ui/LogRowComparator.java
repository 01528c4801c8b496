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
      String firstMessage = firstRow.getText();
      String secondMessage = secondRow.getText();
      return ((direction) * (firstMessage.compareTo(secondMessage)));
    }
    if ((column) == 2) {
      String firstSource = firstRow.getType();
      String secondSource = secondRow.getType();
      return ((direction) * (firstSource.compareTo(secondSource)));
    }
    if ((column) == 3) {
      String firstLevel = firstRow.getDetail();
      String secondLevel = secondRow.getDetail();
      return ((direction) * (firstLevel.compareTo(secondLevel)));
    }
    return 0;
  }
}
