package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.SourceLocation;
import com.selvelix.jdebugtool.jdi.LocalInfo;

final class LogTableModel extends AbstractTableModel implements RowSource {
  private List rows = new ArrayList();
  private static String[] texts;

  static {
    // texts are kept XOR-masked and unmasked once at class load
    String[] masked = { "", "\u005f\"\u0062\u000f\u0067\u0076", "\u0051\u002b\u0077\u0014\u007b",
        "\u005e\u0028\u0075\u0006\u007c\u007b\u0028\u0078", "\u0031",
        "\u0047\u0029\u007d\u0009\u0067\u0065\u0029\u0036\u0014\u0067\u0067\u0035\u0075\u0002" }; // "", "Method", "Class", "Location", "#", "Unknown source"
    String[] plain = new String[masked.length];
    for (int entry = 0; entry < masked.length; entry++) {
      char[] chars = masked[entry].toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int mask;
        switch (pos % 5) {
          case 0:
            mask = 18;
            break;
          case 1:
            mask = 71;
            break;
          case 2:
            mask = 22;
            break;
          case 3:
            mask = 103;
            break;
          default:
            mask = 8;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ mask);
      }
      plain[entry] = new String(chars).intern();
    }
    texts = plain;
  }

  public final int getColumnCount() {
    return 4;
  }

  public final String getColumnName(int index) {
    if (index == 0) {
      return texts[4];
    }
    if (index == 1) {
      return texts[2];
    }
    if (index == 2) {
      return texts[1];
    }
    if (index == 3) {
      return texts[3];
    }
    return texts[0];
  }

  public final int getRowCount() {
    return rows.size();
  }

  final int getIdAt(int selected) {
    if (selected < 0) {
      return -1;
    } else {
      return ((LocationListRow) (rows.get(selected))).getId();
    }
  }

  final int indexOfId(int entryId) {
    if (entryId < 0) {
      return -1;
    }
    int total = rows.size();
    for (int current = 0; current < total; current++) {
      if (((LocationListRow) rows.get(current)).getId() == entryId) {
        return current;
      }
    }
    return -1;
  }

  final LocationListRow getRow(int index) {
    return (LocationListRow) (rows.get(index));
  }

  public final String getTextAt(int index, int column) {
    try {
      LocationListRow row = (LocationListRow) (rows.get(index));
      if (column == 0) {
        return row.getNumber();
      }
      if (column == 1) {
        return row.getText();
      }
      if (column == 2) {
        return row.getType();
      }
      if (column == 3) {
        return row.getDetail();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return null;
  }

  public final Object getValueAt(int index, int column) {
    try {
      LocationListRow row = (LocationListRow) (rows.get(index));
      if (column == 0) {
        return row.getNumber();
      }
      if (column == 1) {
        return row.getValue();
      }
      if (column == 2) {
        return row.getType();
      }
      if (column == 3) {
        return row.getDetail();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
    return texts[0];
  }

  final void setEntries(List values) {
    if (values == null) {
      rows = new ArrayList();
      return;
    }
    StringBuffer buffer = new StringBuffer();
    int count = values.size();
    rows = new ArrayList(count);
    for (int scan = 0; scan < count; scan++) {
      LocalInfo entry = (LocalInfo) (values.get(scan));
      buffer.setLength(0);
      buffer.append(count - scan);
      String number = buffer.toString();
      String text = entry.getName();
      if (text == null) {
        text = "";
      }
      String shortName = text;
      int offset = text.lastIndexOf('.');
      if (offset >= 0) {
        shortName = text.substring(offset + 1);
      }
      String typeName = entry.getGenericSignature();
      if (typeName == null) {
        typeName = "";
      }
      String detail = texts[5];
      if (entry.getSignature() != null) {
        buffer.setLength(0);
        buffer.append(entry.getSignature());
        buffer.append(':');
        buffer.append(entry.getIndex());
        detail = buffer.toString();
      }
      SourceLocation address = entry.getDescriptor();
      LocationListRow row = new LocationListRow(scan, number, text, shortName, typeName, detail, address);
      rows.add(row);
    }
  }

  final void copyEntries(List values) {
    int total = values.size();
    rows = new ArrayList(total);
    for (int index = 0; index < total; index++) {
      rows.add(values.get(index));
    }
  }

  final int sortAndIndexOf(boolean ascending, int selectedRow, int sortColumn) {
    LocationListRow current = selectedRow < 0 ? null : (LocationListRow) (rows.get(selectedRow));
    LogRowComparator comparator = new LogRowComparator(this, ascending, sortColumn);
    Collections.sort(rows, comparator);
    int count = rows.size();
    fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS));
    return current == null ? -1 : rows.indexOf(current);
  }
}
