package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.ValueFormatter;
import com.selvelix.jdebugtool.jdi.VariableInfo;
import com.selvelix.jdebugtool.jdi.WatchedVariable;

final class WatchTableModel extends AbstractTableModel implements RowSource {

	public static final String EMPTY_TEXT;

	static {
		String[] r = new String[10];
		r[0] = EMPTY_TEXT = "".intern();
		r[1] = "Type".intern();
		r[2] = "".intern();
		r[3] = "Value".intern();
		r[4] = "Expression".intern();
		r[5] = "...".intern();
		r[6] = "...\"".intern();
		r[7] = "-".intern();
		r[8] = "watch".intern();
		r[9] = " ".intern();
		texts = r;
	}

	private boolean enabled;

	private DebugContext context;

	private DebugSession valueResolver;

	private DataTablePanel owner;

	private StringCache refresher;

	private final StringBuffer valueBuffer = new StringBuffer();

	private static String[] texts;

	private final List rows = new ArrayList(10);

	private final Map checkedKeys = new HashMap();

	private final Map valueCache = new HashMap();

	WatchTableModel(DebugContext context, DebugSession valueResolver, boolean enabled, StringCache refresher) {
		super();
		this.context = context;
		this.valueResolver = valueResolver;
		this.enabled = enabled;
		this.refresher = refresher;
		refresher.registerSnapshot(valueCache);
	}

	final String resolveRowValue(StringBuffer output, int rowIndex) {
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String name = row.getLabel();
		String valueText = row.getUri();
		String typeName = row.getDetail();
		if (typeName == null) {
			typeName = "";
		}
		ValueFormatter formatter = new ValueFormatter();
		formatter.init(typeName, name);
		if (Util.submitReport(context, output, valueText, typeName, name, formatter)) {
			return null;
		} else {
			return valueResolver.formatValue(output, enabled, listIndexOf(row), formatter);
		}
	}

	// the index of row in the engine's watch list, which keeps the watches in the order of their ids; the rows may be sorted
	private final int listIndexOf(ItemInfo row) {
		int id = Integer.parseInt(row.getTitle());
		int index = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (Integer.parseInt(((ItemInfo)rows.get(i)).getTitle()) < id) {
				index++;
			}
		}
		return index;
	}

	final void resetStatus() {
		checkedKeys.clear();
		int count = rows.size();
		if (count <= 0) {
			return;
		}
		for (int i = 0; i < count; i++) {
			ItemInfo row = (ItemInfo)rows.get(i);
			row.setUri("");
			row.setPath("");
			row.setDetail(null);
			row.setEnabled(false);
		}
		fireTableChanged(new TableModelEvent(this, 0, count - 1, 1));
		fireTableChanged(new TableModelEvent(this, 0, count - 1, 2));
	}

	public final int getColumnCount() {
		return 3;
	}

	public final String getColumnName(int columnIndex) {
		if (columnIndex == 0) {
			return texts[4];
		}
		if (columnIndex == 1) {
			return texts[3];
		}
		if (columnIndex == 2) {
			return texts[1];
		}
		return texts[2];
	}

	final boolean isChecked(int rowIndex) {
		if (rowIndex < 0) {
			return false;
		}
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String classPath = row.getDetail();
		if (!TextUtils.hasValue(classPath)) {
			return false;
		}
		String name = row.getLabel();
		String key = makeKey(classPath, name);
		return checkedKeys.containsKey(key);
	}

	final String getRowSource(int rowIndex) {
		return ((ItemInfo)rows.get(rowIndex)).getDetail();
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		try {
			if (owner.isReadOnly()) {
				return false;
			}
			if (columnIndex != 1) {
				return false;
			}
			ItemInfo row = (ItemInfo)rows.get(rowIndex);
			return TextUtils.isEditable(row.getDetail());
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return false;
	}

	final boolean isRemovable(int rowIndex) {
		if (rowIndex < 0) {
			return false;
		}
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String valueText = row.getUri();
		if (valueText == null) {
			return false;
		}
		if (valueText.equals(texts[0])) {
			return false;
		}
		return TextUtils.hasValue(row.getDetail());
	}

	final boolean needsWarning(int rowIndex, boolean longInfoShown) {
		if (rowIndex < 0) {
			return false;
		}
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String valueText = row.getUri();
		if (valueText == null) {
			return false;
		}
		if (valueText.equals(EMPTY_TEXT)) {
			return false;
		}
		if (valueText.length() > 22) {
			return true;
		}
		if (TextUtils.isLong(valueText)) {
			return !longInfoShown;
		}
		return false;
	}

	public final int getRowCount() {
		return rows.size();
	}

	public final String getTextAt(int rowIndex, int columnIndex) {
		try {
			ItemInfo row = (ItemInfo)rows.get(rowIndex);
			String name = row.getLabel();
			String typeName = (String)valueCache.get(name);
			if (typeName != null) {
				if (typeName.equals(texts[7])) {
					return null;
				} else {
					return typeName;
				}
			}
			boolean nameResolved = isChecked(rowIndex);
			VariableInfo variable = valueResolver.lookupVariable(null, name, 0, nameResolved);
			if (variable == null) {
				typeName = null;
			} else {
				typeName = variable.getTypeName();
			}
			// a marker text caches the "no type" result
			valueCache.put(name, typeName == null ? texts[7] : typeName);
			return typeName;
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return null;
	}

	public final Object getValueAt(int rowIndex, int columnIndex) {
		try {
			ItemInfo row = (ItemInfo)rows.get(rowIndex);
			if (columnIndex == 0) {
				return row.getLabel();
			} else if (columnIndex == 1) {
				String valueText = row.getUri();
				if (valueText.length() > 22) {
					valueBuffer.setLength(0);
					valueBuffer.append(valueText.substring(0, 22));
					valueBuffer.append(valueText.startsWith("\"") ? texts[6] : texts[5]);
					return valueBuffer.toString();
				} else {
					return valueText;
				}
			} else if (columnIndex == 2) {
				return row.getPath();
			}
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
		return texts[2];
	}

	final String getRowName(int rowIndex) {
		return ((ItemInfo)rows.get(rowIndex)).getLabel();
	}

	final boolean isRowModified(int rowIndex) {
		return ((ItemInfo)rows.get(rowIndex)).isEnabled();
	}

	final int getRowId(int rowIndex) {
		String id = ((ItemInfo)rows.get(rowIndex)).getTitle();
		try {
			return Integer.parseInt(id);
		} catch (NumberFormatException e) {
		}
		return -1;
	}

	final void appendRowsTo(boolean toClipboard, StringBuffer buffer, String eol) {
		int rowCount = rows.size();
		List sortedRows = new ArrayList(rowCount);
		for (int i = 0; i < rowCount; i++) {
			sortedRows.add(rows.get(i));
		}
		Collections.sort(sortedRows, new WatchListRowComparator(this, true, -1));
		for (int i = 0; rowCount > i; i++) {
			ItemInfo row = (ItemInfo)sortedRows.get(i);
			buffer.append(texts[8]);
			buffer.append(toClipboard ? '1' : '2');
			buffer.append(texts[9]);
			buffer.append(row.getLabel());
			buffer.append(eol);
		}
	}

	final void setChecked(int rowIndex, boolean checked) {
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String classPath = row.getDetail();
		if (!TextUtils.hasValue(classPath)) {
			return;
		}
		String varName = row.getLabel();
		String key = makeKey(classPath, varName);
		if (checked) {
			if (checkedKeys.containsKey(key)) {
				return;
			}
			checkedKeys.put(key, Boolean.TRUE);
			valueCache.put(varName, null);
		} else {
			if (!checkedKeys.containsKey(key)) {
				return;
			}
			checkedKeys.remove(key);
			valueCache.put(varName, null);
		}
		String originalValue = row.getUri();
		String adjustedValue = checked ? TextUtils.addTag(originalValue, classPath) : TextUtils.removeTag(originalValue, classPath);
		row.setUri(adjustedValue);
		fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, 1));
	}

	final void setOwner(DataTablePanel panel) {
		owner = panel;
	}

	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		try {
			ItemInfo row = (ItemInfo)rows.get(rowIndex);
			String typeName = row.getDetail();
			String input = (String)value;
			ValueEdit edit = new ValueEdit();
			edit.init(input, typeName);
			valueBuffer.setLength(0);
			valueResolver.applyEdit(valueBuffer, enabled, row.getLabel(), edit);
			refresher.reset();
		} catch (NumberFormatException nfe) {
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
	}

	final void openRowDialog(int rowIndex) {
		ItemInfo row = (ItemInfo)rows.get(rowIndex);
		String name = row.getLabel();
		String valueText = row.getUri();
		String typeName = row.getDetail();
		if (typeName == null) {
			typeName = "";
		}
		ValueFormatter formatter = new ValueFormatter();
		formatter.init(typeName, name);
		InspectorLauncher.launch(context, context, valueResolver, name, typeName, valueText, null, row.getKind(), formatter, refresher);
	}

	final void addRow(WatchedVariable entry) {
		int rowCount = rows.size();
		valueBuffer.setLength(0);
		valueBuffer.append(entry.getId());
		String valueText = entry.getValueText();
		if (valueText == null) {
			valueText = EMPTY_TEXT;
		}
		String typeName = entry.getTypeName();
		String classPath = typeName == null ? "" : TextUtils.classTypeOf(typeName);
		ItemInfo row = new ItemInfo(this, valueBuffer.toString(), entry.getName(), typeName, classPath, valueText, entry.getReference());
		rows.add(row);
		fireTableChanged(new TableModelEvent(this, rowCount, rowCount, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
		owner.notifyChanged();
	}

	final void removeRow(int id) {
		int index = indexOfId(id);
		if (index < 0) {
			return;
		}
		rows.remove(index);
		fireTableChanged(new TableModelEvent(this, index, index, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		owner.notifyChanged();
	}

	final void clearRows() {
		int count = rows.size();
		if (count <= 0) {
			return;
		}
		rows.clear();
		fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
		owner.notifyChanged();
	}

	final void applyUpdates(boolean uiActive, WatchedVariable[] entries) {
		if (entries == null) {
			int count = rows.size();
			for (int i = 0; i < count; i++) {
				ItemInfo row = (ItemInfo)rows.get(i);
				row.setEnabled(false);
				row.setUri(EMPTY_TEXT);
				row.setPath("");
				row.setDetail(null);
				row.setKind(null);
			}
			if (count > 0) {
				fireTableChanged(new TableModelEvent(this, 0, count - 1, 1));
				fireTableChanged(new TableModelEvent(this, 0, count - 1, 2));
			}
			owner.notifyChanged(uiActive);
			return;
		}
		for (WatchedVariable entry : entries) {
			int index = indexOfId(entry.getId());
			if (index < 0) {
				continue;
			}
			ItemInfo row = (ItemInfo)rows.get(index);
			row.setKind(entry.getReference());
			String valueText = row.getUri();
			String updatedValue = entry.getValueText();
			String typeName = entry.getTypeName();
			if (typeName == null) {
				typeName = "";
			}
			if (updatedValue == null) {
				updatedValue = EMPTY_TEXT;
			} else if (TextUtils.hasValue(typeName)) {
				String key = makeKey(typeName, row.getLabel());
				if (checkedKeys.containsKey(key)) {
					updatedValue = TextUtils.addTag(updatedValue, typeName);
				}
			}
			if (valueText.equals(updatedValue)) {
				if (row.isEnabled()) {
					row.setEnabled(false);
					fireTableChanged(new TableModelEvent(this, index, index, 1));
				}
			} else {
				row.setUri(updatedValue);
				if (updatedValue.equals(EMPTY_TEXT)) {
					row.setEnabled(false);
				} else {
					row.setEnabled(true);
				}
				fireTableChanged(new TableModelEvent(this, index, index, 1));
			}
			String currentType = row.getDetail();
			if (currentType == null) {
				currentType = "";
			}
			if (!currentType.equals(typeName)) {
				row.setDetail(typeName);
				row.setPath(TextUtils.classTypeOf(typeName));
				fireTableChanged(new TableModelEvent(this, index, index, 2));
			}
		}
		owner.notifyChanged(uiActive);
	}

	private final String makeKey(String typeName, String name) {
		valueBuffer.setLength(0);
		valueBuffer.append(typeName);
		valueBuffer.append('|');
		valueBuffer.append(name);
		return valueBuffer.toString();
	}

	private final int indexOfId(int id) {
		int count = rows.size();
		for (int i = 0; i < count; i++) {
			ItemInfo other = (ItemInfo)rows.get(i);
			String title = other.getTitle();
			try {
				if (Integer.parseInt(title) != id) {
					continue;
				}
				return i;
			} catch (NumberFormatException e) {
			}
		}
		return -1;
	}

	final int sortRows(boolean ascending, int selectedIndex, int columnIndex) {
		ItemInfo selectedRow = selectedIndex < 0 ? null : (ItemInfo)rows.get(selectedIndex);
		Collections.sort(rows, new WatchListRowComparator(this, ascending, columnIndex));
		int count = rows.size();
		fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS));
		return selectedRow == null ? -1 : rows.indexOf(selectedRow);
	}

}
