package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class CallStackTableModel extends AbstractTableModel implements RowSource {
  final LogTableModel createLogModel() {
    LogTableModel model = new LogTableModel();
    model.copyEntries(rows);
    return model;
  }
  
  final void clearRows() {
    rows.clear();
    fireTableChanged(new TableModelEvent(this));
  }
  
  final void selectRow(int row) {
    owner.setSelectedIndex(row);
    owner.updateView(false, true);
  }
  
  private final StringBuffer textBuffer = new StringBuffer();
  
  private final List rows = new ArrayList(30);
  
  public final int getColumnCount() {
    return 4;
  }
  
  @Override
  public final String getColumnName(int columnIndex) {
    String columnName = null;
    if (columnIndex == 0) {
      columnName = texts[4];
    } else if (columnIndex == 1) {
      columnName = texts[0];
    } else if (columnIndex == 2) {
      columnName = texts[3];
    } else if (columnIndex == 3) {
      columnName = texts[1];
    } else {
      columnName = texts[2];
    }
    return columnName;
  }
  
  static final String sharedText = decode("");
  
  private static String[] texts = new String[]{decode("\u0003\u0029\u0069\u0041\u005b"), // "Class"
      decode("\u0013\u002a\u007d\u0040\u004b\u0025\u0065\u006e\u005b\u0044\u0025\u0065\u0069\\\u004c\u0060\u0029\u0061\\\u004d"), // "Source file and line"
      decode(""), decode("\r\u0020\u007c\u005a\u0047\u0024"), // "Method"
      decode("\u0006\u0037\u0069\u005f\u004d\u0060\u002b\u007d\u005f\u004a\u0025\u0037")}; // "Frame number"

  // 按固定密钥循环异或还原隐藏的字符串
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 64;
          break;
        case 1:
          key = 69;
          break;
        case 2:
          key = 8;
          break;
        case 3:
          key = 50;
          break;
        default:
          key = 40;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  @Override
  public final int getRowCount() {
    return rows.size();
  }
  
  final int getRowId(int rowIndex) {
    if (rowIndex < 0) {
      return -1;
    }
    return ((LocationListRow) rows.get(rowIndex)).getId();
  }
  
  final int indexOfRowId(int id) {
    if (id < 0) {
      return -1;
    }
    int rowCount = rows.size();
    for (int i = 0; i < rowCount; i++) {
      if (((LocationListRow) rows.get(i)).getId() == id) {
        return i;
      }
    }
    return -1;
  }
  
  @Override
  public final String getTextAt(int rowIndex, int columnIndex) {
    try {
      LocationListRow row = (LocationListRow) rows.get(rowIndex);
      if (columnIndex == 0) {
        return row.getNumber();
      }
      if (columnIndex == 1) {
        return row.getText();
      }
      if (columnIndex == 2) {
        return row.getType();
      }
      if (columnIndex == 3) {
        return row.getDetail();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }
  
  @Override
  public final Object getValueAt(int rowIndex, int columnIndex) {
    try {
      LocationListRow row = (LocationListRow) rows.get(rowIndex);
      if (columnIndex == 0) {
        return row.getNumber();
      }
      if (columnIndex == 1) {
        return row.getValue();
      }
      if (columnIndex == 2) {
        return row.getType();
      }
      if (columnIndex == 3) {
        return row.getDetail();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return texts[2];
  }
  
  final void setRows(boolean selectAll, int selectedIndex, String[] classNames, String[] methodNames,
      String[] locationTexts, SourceLocation[] sourceLocations) {
    rows.clear();
    if (methodNames != null) {
      int length = methodNames.length;
      for (int i = 0; i < length; i++) {
        textBuffer.setLength(0);
        textBuffer.append(length - i);
        String number = textBuffer.toString();
        String methodName = methodNames[i];
        String qualifiedName = classNames[i];
        String className = qualifiedName;
        int dotIndex = qualifiedName.lastIndexOf(46);
        // 取最后一个 '.' 之后的部分作为简短名称
        if (dotIndex >= 0) {
          className = qualifiedName.substring(dotIndex + 1);
        }
        LocationListRow row = new LocationListRow(i, number, qualifiedName, className, methodName, locationTexts[i],
            sourceLocations[i]);
        rows.add(row);
      }
    }
    fireTableChanged(new TableModelEvent(this));
    owner.setSelectedIndex(selectedIndex);
    owner.updateView(selectAll, false);
  }
  
  private CallStackPanel owner;
  
  final void setOwner(CallStackPanel panel) {
     this.owner = panel;
  }
  
  final int sortRows(boolean sortOrder, int selectedIndex, int columnIndex) {
    LocationListRow selectedRow = selectedIndex < 0 ? null : (LocationListRow) rows.get(selectedIndex);
    ColumnComparator comparator = new ColumnComparator(this, sortOrder, columnIndex);
    Collections.sort(rows, comparator);
    int rowCount = rows.size();
    fireTableChanged(new TableModelEvent(this, 0, rowCount - 1, TableModelEvent.ALL_COLUMNS));
    return selectedRow == null ? -1 : rows.indexOf(selectedRow);
  }
}
