/*
 * Three-column Swing table model over watched variables, each row an ItemInfo: column 0 shows the
 * label, column 1 the value text held in uri, and column 2 the simple type name held in path.
 * addRow, removeRow and clearRows change the row list and call the panel's notifyChanged, so
 * setController must run first. updateRows merges fresh WatchedVariable data into existing rows,
 * matched by the numeric id stored in each row's title. Rows marked pending are tracked in
 * pendingKeys by a "type|label" key, and their value text carries a tag from TextUtils.addTag. One
 * StringBuffer is reused by most methods, so no two of them may be interleaved.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.WatchedVariable;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

final class RecordTableModel extends AbstractTableModel implements RowSource {

  private DebugContext context;
  private DebugSession session;
  /**
   * Scratch buffer shared by makeKey, addRow, setValueAt, getValueAt and getTextAt; each clears it
   * with setLength(0) before writing.
   */
  private final StringBuffer buffer;
  /**
   * Passed unchanged to the session's formatValue and applyEdit.
   */
  private boolean flag;
  /**
   * Reset after each edit and handed to the inspector opened by showRowDetail.
   */
  private StringCache refresher;
  /**
   * Set by setController; addRow, removeRow, clearRows, updateRows and isCellEditable dereference
   * it.
   */
  private DataTablePanel panel;
  /**
   * ItemInfo entries in displayed row order; sortRows reorders this list in place.
   */
  private final List rows;
  /**
   * Maps "type|label" keys to Boolean.TRUE; only whether a key is present matters.
   */
  private final Map pendingKeys;

  RecordTableModel(DebugContext context, DebugSession session, boolean flag,
      StringCache refresher) {

    this.buffer = new StringBuffer();
    this.rows = new ArrayList(10);
    this.pendingKeys = new HashMap();
    this.context = context;
    this.session = session;
    this.flag = flag;
    this.refresher = refresher;
  }

  public final int getColumnCount() {
    return 3;
  }

  /**
   * A negative index (no selection) gives false; otherwise the row needs a non-null value other
   * than strings[0] and a type that TextUtils.hasValue accepts.
   */
  final boolean isRowModifiable(int rowIndex) {

    if (rowIndex < 0) {
      return false;
    } else {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      String rowValue = rowEntry.getUri();
      if (rowValue != null && !rowValue.equals(strings[0])
          && TextUtils.hasValue(rowEntry.getDetail())) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * 22 is the length getValueAt shows before truncating: a 30-character value returns true
   * whatever isExpanded is, while a shorter one counts only if TextUtils.isLong says so and the
   * row is not expanded.
   */
  final boolean isValueOverflow(int rowIndex, boolean isExpanded) {

    if (rowIndex < 0) {
      return false;
    } else {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      String rowValue = rowEntry.getUri();
      if (rowValue != null && !rowValue.equals(emptyValue)) {
        if (rowValue.length() > 22) {
          return true;
        } else {
          return TextUtils.isLong(rowValue) && !isExpanded;
        }
      } else {
        return false;
      }
    }
  }

  final String getRowLabel(int rowIndex) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    return rowEntry.getLabel();
  }

  /**
   * The title holds the id as decimal text written by addRow; a title that does not parse yields
   * -1.
   */
  final int getRowId(int rowIndex) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    String idStr = rowEntry.getTitle();

    try {
      return Integer.parseInt(idStr);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  final boolean isRowFlagged(int rowIndex) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    return rowEntry.isEnabled();
  }

  final String buildRowText(StringBuffer textBuffer, int rowIndex) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    ValueFormatter formatter = new ValueFormatter();
    // The formatter is primed with the type (null treated as "") and the label before
    // Util.submitReport or the session sees it; a true result from submitReport makes this return
    // null.
    formatter.init(rowEntry.getDetail() == null ? "" : rowEntry.getDetail(), rowEntry.getLabel());
    if (Util.submitReport(this.context, textBuffer, rowEntry.getUri(),
        rowEntry.getDetail(), rowEntry.getLabel(), formatter)) {
      return null;
    } else {
      return this.session.formatValue(textBuffer, this.flag, rowIndex, formatter);
    }
  }

  /**
   * Sorts a copy, so the table's own row order is untouched; the comparator gets column -1 and
   * ascending order. Each row adds one line: strings[7], then '1' or '2' from useFirst, then
   * strings[8], the label and lineEnd.
   */
  final void exportRows(boolean useFirst, StringBuffer sb, String lineEnd) {

    int count = this.rows.size();
    ArrayList sortedCopy = new ArrayList(count);

    for (int i = 0; i < count; ++i) {
      sortedCopy.add(this.rows.get(i));
    }

    Collections.sort(sortedCopy, new WatchListRowComparator(null, true, -1));

    for (int i = 0; i < count; ++i) {

      ItemInfo rowEntry = (ItemInfo) sortedCopy.get(i);
      sb.append(strings[7]);
      sb.append(useFirst ? '1' : '2');
      sb.append(strings[8]);
      sb.append(rowEntry.getLabel());
      sb.append(lineEnd);
    }

  }

  /**
   * Does nothing if the row's type has no value or the row is already in the requested state, so
   * the tag is never added twice or removed when absent. Otherwise the value text gains or loses
   * the tag, and only column 1 is repainted.
   */
  final void setRowPending(int rowIndex, boolean pending) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    String typeName = rowEntry.getDetail();
    if (TextUtils.hasValue(typeName)) {
      String key = this.makeKey(typeName, rowEntry.getLabel());
      if (pending) {
        if (this.pendingKeys.containsKey(key)) {
          return;
        }

        this.pendingKeys.put(key, Boolean.TRUE);
      } else {
        if (!this.pendingKeys.containsKey(key)) {
          return;
        }

        this.pendingKeys.remove(key);
      }

      String rowValue = rowEntry.getUri();
      String newValue = null;
      if (pending) {
        newValue = TextUtils.addTag(rowValue, typeName);
      } else {
        newValue = TextUtils.removeTag(rowValue, typeName);
      }

      rowEntry.setUri(newValue);
      this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, 1));
    }
  }

  final void setController(DataTablePanel panel) {
    this.panel = panel;
  }

  /**
   * The column index is ignored: the text is cast to String, paired with the row's type and sent
   * to the session with the cleared buffer. The row's stored value is not changed here.
   */
  @Override
  public final void setValueAt(final Object value, int rowIndex, int colIndex) {

    try {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      String typeName = rowEntry.getDetail();
      String text = (String) value;

      ValueEdit cellValue = new ValueEdit();
      cellValue.set(text, typeName);

      this.buffer.setLength(0);
      this.session.applyEdit(this.buffer, this.flag, rowEntry.getLabel(), cellValue);
      this.refresher.reset();

    } catch (NumberFormatException e) {

    } catch (Throwable t) {
      ErrorReporter.report(t);
    }

  }

  /**
   * Column 0 gives the label, column 2 the simple type name, and any other column strings[1],
   * which is also returned on error. A value longer than 22 characters is cut to its first 22,
   * followed by a suffix string.
   */
  public final Object getValueAt(int rowIndex, int colIndex) {

    try {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      if (colIndex == 0) {
        return rowEntry.getLabel();
      } else {

        if (colIndex == 1) {
          String rowValue = rowEntry.getUri();
          if (rowValue.length() > 22) {
            this.buffer.setLength(0);
            this.buffer.append(rowValue.substring(0, 22));
            this.buffer.append(rowValue.startsWith("") ? strings[6] : strings[5]);
            rowValue = this.buffer.toString();
          }

          return rowValue;
        } else {
          return colIndex == 2 ? rowEntry.getPath() : strings[1];
        }
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return strings[1];
    }
  }

  /**
   * Like getValueAt, except that a null or empty value gives null, column 2 gives the full type
   * rather than the simple name, and other columns or errors give null.
   */
  public final String getTextAt(int rowIndex, int colIndex) {

    try {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      if (colIndex == 0) {
        return rowEntry.getLabel();
      } else if (colIndex == 1) {
        String rowValue = rowEntry.getUri();
        if (rowValue != null && rowValue.length() != 0) {
          if (rowValue.length() > 22) {
            this.buffer.setLength(0);
            String substr = rowValue.substring(0, 22);
            this.buffer.append(substr);
            this.buffer.append(substr.startsWith("") ? strings[6] : strings[5]);
            rowValue = this.buffer.toString();
          }

          return rowValue;
        } else {
          return null;
        }
      } else {
        return colIndex == 2 ? rowEntry.getDetail() : null;
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return null;
    }
  }

  /**
   * Clears every pending mark, then blanks value, type and changed flag on each row while keeping
   * the rows themselves. Only columns 1 and 2 are repainted; an empty list returns once the
   * pending marks are cleared.
   */
  final void resetRows() {

    this.pendingKeys.clear();
    int count = this.rows.size();
    if (count <= 0) {
      return;
    }

    for (int i = 0; i < count; ++i) {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(i);
      rowEntry.setUri("");
      rowEntry.setPath("");
      rowEntry.setDetail(null);
      rowEntry.setEnabled(false);
    }

    this.fireTableChanged(new TableModelEvent(this, 0, count - 1, 1));
    this.fireTableChanged(new TableModelEvent(this, 0, count - 1, 2));
  }

  public final int getRowCount() {
    return this.rows.size();
  }

  @Override
  public final String getColumnName(int colIndex) {
    if (colIndex == 0) {
      return strings[2];
    } else if (colIndex == 1) {
      return strings[4];
    } else {
      return colIndex == 2 ? strings[3] : strings[1];
    }
  }

  /**
   * Only column 1 can be edited, only when the panel is not read-only, and only for a type that
   * TextUtils.isEditable accepts. A missing panel or bad index is reported and gives false.
   */
  @Override
  public final boolean isCellEditable(int rowIndex, int colIndex) {

    try {
      if (this.panel.isReadOnly()) {
        return false;
      } else if (colIndex != 1) {
        return false;
      } else {

        ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
        return TextUtils.isEditable(rowEntry.getDetail());
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
      return false;
    }
  }

  /**
   * Uses the same "type|label" key as setRowPending, so a row with an unset type is never pending.
   */
  final boolean isRowPending(int rowIndex) {

    if (rowIndex < 0) {
      return false;
    } else {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
      String typeName = rowEntry.getDetail();
      if (!TextUtils.hasValue(typeName)) {
        return false;
      } else {
        String key = this.makeKey(typeName, rowEntry.getLabel());
        return this.pendingKeys.containsKey(key);
      }
    }
  }

  /**
   * A null type is passed on as ""; the context goes in both of its first two slots, with the
   * row's kind and the shared refresher.
   */
  final void showRowDetail(int rowIndex) {

    ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
    String fieldName = rowEntry.getLabel();
    String rowValue = rowEntry.getUri();
    String typeName = rowEntry.getDetail();
    if (typeName == null) {
      typeName = "";
    }

    ValueFormatter formatter = new ValueFormatter();
    formatter.init(typeName, fieldName);
    InspectorLauncher.launch(this.context, this.context, this.session, fieldName, typeName,
        rowValue, null, rowEntry.getKind(), formatter, this.refresher);
  }

  /**
   * The id is stored as decimal text in the title so findRowById can parse it back. A null value
   * becomes emptyValue, and a null type leaves the simple type name "". An insert event for the
   * new last index goes out before the panel is notified.
   */
  final void addRow(WatchedVariable row) {

    int rowIndex = this.rows.size();
    this.buffer.setLength(0);
    this.buffer.append(row.getId());
    String rowValue = row.getValueText();
    if (rowValue == null) {
      rowValue = emptyValue;
    }

    String typeName = row.getTypeName();
    String simpleTypeName = typeName == null ? "" : TextUtils.classTypeOf(typeName);

    ItemInfo rowEntry = new ItemInfo(null, this.buffer.toString(),
        row.getName(), typeName, simpleTypeName, rowValue, row.getReference());
    this.rows.add(rowEntry);
    this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    this.panel.notifyChanged();
  }

  /**
   * Takes a row id, not an index; an id with no row is ignored.
   */
  final void removeRow(int rowId) {

    int rowIndex = this.findRowById(rowId);
    if (rowIndex < 0) {
      return;
    }

    this.rows.remove(rowIndex);
    this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    this.panel.notifyChanged();
  }

  /**
   * An empty list returns at once, with no event and no panel notification.
   */
  final void clearRows() {

    int count = this.rows.size();
    if (count <= 0) {
      return;
    }

    this.rows.clear();
    this.fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    this.panel.notifyChanged();
  }

  /**
   * A null array means no values are available: every row is blanked to emptyValue and unflagged,
   * and pending marks are kept. Otherwise each entry is matched to a row by id; unknown ids are
   * skipped, and rows missing from the array stay as they were. If a row held "5" and "7" arrives,
   * the row is flagged as changed; if "7" arrives again, only the flag is cleared.
   */
  final void updateRows(boolean triggeredByUser, WatchedVariable[] rowDatas) {

    int rowIndex;
    if (rowDatas == null) {
      int count = this.rows.size();

      for (rowIndex = 0; rowIndex < count; ++rowIndex) {
        ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
        rowEntry.setEnabled(false);
        rowEntry.setUri(emptyValue);
        rowEntry.setPath("");
        rowEntry.setDetail(null);
        rowEntry.setKind(null);
      }

      if (count > 0) {
        this.fireTableChanged(new TableModelEvent(this, 0, count - 1, 1));
      }

      this.panel.notifyChanged(triggeredByUser);
    } else {
      int dataCount = rowDatas.length;

      for (int index = 0; index < dataCount; ++index) {

        WatchedVariable rowData = rowDatas[index];
        rowIndex = this.findRowById(rowData.getId());
        if (rowIndex >= 0) {

          ItemInfo rowEntry = (ItemInfo) this.rows.get(rowIndex);
          rowEntry.setKind(rowData.getReference());
          String existingValue = rowEntry.getUri();
          String newValue = rowData.getValueText();
          String typeName = rowData.getTypeName();
          String normalizedType = typeName == null ? "" : typeName;
          // The pending tag is added before the comparison, so a pending row whose value did not
          // change still compares equal to its tagged stored text.
          if (newValue == null) {
            newValue = emptyValue;
          } else if (TextUtils.hasValue(normalizedType)) {
            String key = this.makeKey(normalizedType, rowEntry.getLabel());
            if (this.pendingKeys.containsKey(key)) {
              newValue = TextUtils.addTag(newValue, normalizedType);
            }
          }

          if (existingValue.equals(newValue)) {
            if (rowEntry.isEnabled()) {
              rowEntry.setEnabled(false);
              this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, 1));
            }
          } else {
            rowEntry.setUri(newValue);
            if (newValue.equals(emptyValue)) {
              rowEntry.setEnabled(false);
            } else {
              rowEntry.setEnabled(true);
            }

            this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, 1));
          }

          // The type columns are rewritten only when the type differs, with a null type treated as
          // "", so an unchanged type fires no column-2 event.
          String existingType = rowEntry.getDetail();
          if (existingType == null) {
            existingType = "";
          }

          if (!existingType.equals(normalizedType)) {
            rowEntry.setDetail(normalizedType);
            rowEntry.setPath(TextUtils.classTypeOf(normalizedType));
            this.fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, 2));
          }
        }
      }

      this.panel.notifyChanged(triggeredByUser);
    }
  }

  /**
   * Joins type and label with '|', so type "int" and label "count" give "int|count"; the result is
   * copied out of the shared buffer as a String.
   */
  private final String makeKey(String typeName, String fieldName) {

    this.buffer.setLength(0);
    this.buffer.append(typeName);
    this.buffer.append('|');
    this.buffer.append(fieldName);
    return this.buffer.toString();
  }

  /**
   * A linear scan that returns the first row whose title parses to the id; rows with a non-numeric
   * title are skipped.
   */
  private final int findRowById(int id) {

    int count = this.rows.size();

    for (int i = 0; i < count; ++i) {

      ItemInfo rowEntry = (ItemInfo) this.rows.get(i);

      String idStr;
      try {
        idStr = rowEntry.getTitle();
        int rowId = Integer.parseInt(idStr);
        if (rowId != id) {
          continue;
        }

        return i;
      } catch (NumberFormatException e) {
        // ignored
      }
    }

    return -1;
  }

  /**
   * Remembers the selected row object before sorting the live list, then returns its new position
   * through indexOf, or -1 when no row was selected. Every row and column is repainted.
   */
  final int sortRows(boolean ascending, int rowIndex, int colIndex) {

    Object rowEntry = null;
    if (rowIndex >= 0) {
      rowEntry = this.rows.get(rowIndex);
    }

    WatchListRowComparator comparator = new WatchListRowComparator(null, ascending, colIndex);
    Collections.sort(this.rows, comparator);
    int count = this.rows.size();
    this.fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS));
    return rowEntry == null ? -1 : this.rows.indexOf(rowEntry);
  }

  /**
   * Value text given to rows that have no value, in addRow and updateRows; updateRows also checks
   * for it to clear the changed flag.
   */
  public static final String emptyValue;

  /**
   * Table texts used by position: 2, 4 and 3 name columns 0 to 2, 1 is the fallback cell, 5 and 6
   * are truncation suffixes, 7 and 8 build export lines, and isRowModifiable compares against 0.
   */
  private static String[] strings;
  static {

    emptyValue = decode("");

    String[] strings = new String[9];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    strings[3] = decode("");
    strings[4] = decode("");
    strings[5] = decode("");
    strings[6] = decode("");
    strings[7] = decode("");
    strings[8] = decode("");
    RecordTableModel.strings = strings;
  }

  // Reverses the position-dependent XOR masking of the string literals.
  private static String decode(String masked) {

    // Each character is XORed with one of five keys chosen by its index modulo 5, so the key
    // pattern repeats every five characters. Applying the same pass twice gives back the input,
    // and the result is interned.
    char[] c = masked.toCharArray();
    for (int i = 0; i < c.length; ++i) {
      int key;
      switch (i % 5) {
        case 0:
          key = 85;
          break;
        case 1:
          key = 47;
          break;
        case 2:
          key = 63;
          break;
        case 3:
          key = 45;
          break;
        default:
          key = 118;
          break;
      }

      c[i] = (char) (c[i] ^ key);
    }

    return new String(c).intern();
  }
}
