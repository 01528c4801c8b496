/*
 * Holds the rows of a three-column table built from the parallel arrays of expressions, results,
 * types and context ids that loadSnapshot receives. If a new snapshot has the same set of
 * (expression, type) pairs, values are updated in place and changed rows are marked; otherwise the
 * rows are rebuilt in the snapshot's order. Overrides toggled by setOverridden are kept as keys
 * tied to the session and source, and they are reapplied to the results of each later snapshot.
 * Summaries for getTextAt are cached by expression in valueCache. Edits, details and formatting go
 * to the DebugSession with each row's original snapshot index.
 */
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
import com.selvelix.jdebugtool.jdi.ValueProvider;

final class VariableTableModel extends AbstractTableModel implements RowSource {
	/** data start +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
	private DebugContext context;

	private DebugSession engine;

	private StringCache cache;

	/**
	 * RecordEntry rows in display order, which sortRows may change; each row keeps its position in
	 * the last snapshot as its original index.
	 */
	private final List rows=new ArrayList(20);

	private final StringBuffer textBuffer=new StringBuffer();

	/**
	 * Scratch list reused by rebuildRows, holding one changed flag per new row.
	 */
	private final List changedFlags=new ArrayList(20);

	/**
	 * A key's presence means the override is on; the stored value is always Boolean.TRUE.
	 */
	private final Map checkedKeys=new HashMap();//key is "sessionId|sourceKey|type|expression"

	/**
	 * A stored null and a missing entry both read as null, so putting null forces getTextAt to
	 * recompute that summary.
	 */
	private final Map valueCache;//formatted values by expression, registered with the cache

	private ValueProvider session;

	private String sessionId;
	private String sourceKey;
	/**
	 * True only when the previous and the new session id and source key are all non-null and
	 * equal; rebuildRows uses it as the changed flag for rows not seen before.
	 */
	private boolean sameSource;

	private LocalsPanel panel;


	VariableTableModel(DebugContext context,DebugSession engine,StringCache cache){
		super();
		this.context=context;
		this.engine=engine;
		this.cache=cache;
		this.valueCache=new HashMap();
		this.cache.registerSnapshot(valueCache);
	}

	final DebugContext getContext() {
		return context;
	}

	final void setController(LocalsPanel panel) {
		this.panel=panel;
	}

	/**
	 * The panel must have been set through setController first, because both branches call it. The
	 * new session id and source key are stored before any row work, so buildKey uses them.
	 */
	final void loadSnapshot(ValueProvider session, boolean upDB, String sessionId, String sourceKey, String[] expressions, String[] results, String[] types, long[] times) {
		this.session=session;
		this.sameSource=false;
		if(this.sessionId!=null&&this.sourceKey!=null&&sessionId!=null&&sourceKey!=null){
			sameSource=this.sessionId.equals(sessionId)&&this.sourceKey.equals(sourceKey);
		}
		this.sessionId=sessionId;
		this.sourceKey=sourceKey;

		if(session==null||expressions==null){
			rows.clear();
			super.fireTableChanged(new TableModelEvent(this));
			panel.dataLoaded(upDB,true);
		}else{
			boolean structureChanged=false;
			// The rows match when the count is the same and every pair is found; findRow also
			// records each row's current position for the row events fired during the update.
			if(sameRows(expressions, types)){//update values
				updateExistingRows(expressions, results, types,times);
			}else{//rebuild
				structureChanged=true;
				rebuildRows(expressions, results, types,times);
			}
			panel.dataLoaded(upDB,structureChanged);
			if(expressions.length>0){
				panel.updateSelection();
			}
		}
	}

	/**
	 * Reuses textBuffer, so one key must be turned into a String before the next call; e.g.
	 * session s1, source A, type int and expression x give s1|A|int|x.
	 */
	private final String buildKey(String type, String expression) {
		textBuffer.setLength(0);
		return textBuffer.append(sessionId).append('|').append(sourceKey)
		.append('|').append(type).append('|').append(expression).toString();
	}

	final void showDetails(int row) {
		RecordEntry rowData=(RecordEntry)rows.get(row);
		String expression=rowData.getExpression();
		String result=rowData.getResult();
		String type=rowData.getType();
		ValueFormatter formatter=new ValueFormatter();
		formatter.init(type, expression);
		// Passes the original index rather than the row, because the session's values follow
		// snapshot order while rows may have been sorted.
		InspectorLauncher.launch(context, context, engine,session, rowData.getOriginalIndex(), expression, type, result, formatter,cache);
	}

	final boolean isOverridden(int row) {
		if(row<0)return false;
		RecordEntry rowData=(RecordEntry)rows.get(row);
		String type=rowData.getType();
		if(!TextUtils.isOverridableType(type))return false;
		String expression=rowData.getExpression();
		String key=this.buildKey(type, expression);
		return checkedKeys.containsKey(key);
	}

	final String formatValue(StringBuffer buffer,int row){
		RecordEntry rowData=(RecordEntry)rows.get(row);
		String expression=rowData.getExpression();
		String result=rowData.getResult();
		String type=rowData.getType();
		ValueFormatter formatter=new ValueFormatter();
		formatter.init(type, expression);

		// When Util.submitReport returns true, the caller gets null instead of a formatted value.
		if( Util.submitReport(context, buffer, result, type, expression, formatter)){
			return null;
		}
		return engine.format(buffer,  session, rowData.getOriginalIndex(),formatter);
	}

	final void clear(){
		this.rows.clear();
		this.checkedKeys.clear();
		super.fireTableChanged(new TableModelEvent(this));
	}

	final void setOverridden(int modelRow,boolean turnOn) {
		RecordEntry rowData=(RecordEntry)rows.get(modelRow);
		String type=rowData.getType();
		if(!TextUtils.isOverridableType(type))return;
		String expression=rowData.getExpression();
		String key=this.buildKey(type, expression);

		// Returning early when the state is unchanged keeps applyOverride or removeOverride from
		// being applied twice to the same result.
		if(turnOn){
			if(checkedKeys.containsKey(key))return;
			checkedKeys.put(key, Boolean.TRUE);
			// Dropping the cached summary makes getTextAt recompute it with the new override
			// state.
			valueCache.put(expression, null);
		}else{
			if(!checkedKeys.containsKey(key))return;
			checkedKeys.remove(key);
			valueCache.put(expression, null);
		}
		String result=rowData.getResult();
		rowData.setResult(turnOn?TextUtils.applyOverride(result, type):TextUtils.removeOverride(result, type));
		// Only column 1, the value column, of this one row is announced as updated.
		super.fireTableChanged(new TableModelEvent(this,modelRow,modelRow,1));
	}

	final boolean isDetailRequired(int row, boolean expanded){
		if(row<0)return false;
		RecordEntry rowData=(RecordEntry)rows.get(row);
		String value=rowData.getResult();
		// The 22 matches the cut length in getValueAt, so any truncated value needs details; e.g.
		// a 30-character result returns true here.
		if(value.length()>22){
			return true;
		}
		if(TextUtils.isExpandable(value)&&!expanded){
			return true;
		}
		return false;
	}

	final boolean isEditableRow(int row) {
		if(row<0)return false;
		RecordEntry rowData=(RecordEntry)rows.get(row);
		String result=rowData.getResult();
		if( result==null||result.equals(strings[1])){
			return false;
		}
		String type=rowData.getType();
		return TextUtils.isOverridableType(type);
	}

	final boolean isRowChanged(int row) {
		RecordEntry rowData=(RecordEntry)rows.get(row);
		return rowData.isChanged();
	}

	@Override
	public final String getColumnName(int column) {
		// Columns 0 to 2 are Name, Value and Type; any other index gets strings[3].
		if(column==0){
            return strings[5];
		}else if(column==1){
            return strings[6];
		}else if(column==2){
            return strings[7];
		}
        return strings[3];
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		try{
			// Only the value column of a row with an editable type can be edited, and never while
			// the panel is locked; on any failure this reports and returns false.
			if(panel.isLocked())return false;
			if( column!=1 ) return false;
			RecordEntry rowData=(RecordEntry)rows.get(row);
			String type=rowData.getType();
			return TextUtils.isEditableType(type);
		}catch(Throwable ex){
			ErrorReporter.report(ex);
		}
		return false;
	}

	public final int getColumnCount() {
		return 3;
	}

	final String getRowKey(int row) {
		RecordEntry rowData=(RecordEntry)rows.get(row);
		return rowData.getExpression();
	}

	final String getRowType(int row) {
		RecordEntry rowData=(RecordEntry)rows.get(row);
		return rowData.getType();
	}

	public final int getRowCount() {
		return rows.size();
	}

	public final String getTextAt(int row, int modelColumn) {
		String expression;
		try{
			RecordEntry rowData=(RecordEntry)rows.get(row);
			expression= rowData.getExpression();
			String value= (String)valueCache.get(expression);
			if(value!=null){
				// A null summary is stored as strings[0] so it is not recomputed on every call;
				// reading it back turns it into null again.
				return value.equals(strings[0])?null:value;
			}

			boolean selected=this.isOverridden(row);
			value= engine.formatSummary(session, rowData.getOriginalIndex(), selected);
			valueCache.put(expression, value==null? strings[0]:value);
			return value;
		}catch(Throwable ex){
			ErrorReporter.report(ex);
			return null;
		}
	}

	public final Object getValueAt(int row, int modelColumn) {
		try{
			RecordEntry rowData=(RecordEntry)rows.get(row);
			if( modelColumn==0){
				return rowData.getExpression();
			}else if( modelColumn==1){
				String value= rowData.getResult();
				// e.g. a 30-character quoted value keeps its first 22 characters plus strings[4],
				// and an unquoted one plus strings[2]; quoted values then also pass through
				// TextUtils.shortenValue.
				if(value.length()>22){
					textBuffer.setLength(0);
					String prefix=value.substring(0, 22);
					textBuffer.append(prefix).append(prefix.startsWith("\"")?strings[4]:strings[2]);
					value=textBuffer.toString();
				}
				if(value.startsWith("\"")){
					value=TextUtils.shortenValue(value);
				}
				return value;
			}else if( modelColumn==2){
				return rowData.getClassType();
			}
		}catch(Throwable ex){
			ErrorReporter.report(ex);
		}
        return strings[3];
	}

	@Override
	public final void setValueAt(Object aValue, int row, int modelColumn) {
		try{
			RecordEntry rowData=(RecordEntry)rows.get(row);
			String type=rowData.getType();
			String value=((String)aValue);
			ValueEdit edit=new ValueEdit();
			edit.init(value, type);

			textBuffer.setLength(0);
			engine.applyEdit( textBuffer, rowData.getExpression() , edit );
			// After the edit is applied, resets the shared StringCache, with which valueCache was
			// registered in the constructor.
			cache.reset();
		}catch( NumberFormatException ex ){
			//invalid number input is ignored
		}catch(Throwable ex){
			ErrorReporter.report(ex);
		}
	}

	private final void rebuildRows(String[] expressions, String[] results, String[] types, long[] times) {
		// This first pass must run before rows is cleared, because findRow still searches the old
		// rows. A new pair starts with sameSource as its flag, while a matched pair is flagged
		// only if its result, with any override applied, differs from the old one; e.g. old x:int
		// = 1 and new 2 gives TRUE, and an unchanged value gives FALSE.
		final List changedForGreen=this.changedFlags;
		changedForGreen.clear();
		int size=expressions.length;
		for(int i=0;i<size;i++){
			changedForGreen.add(sameSource?Boolean.TRUE:Boolean.FALSE);
			String expression=expressions[i];
			String type=types[i];
			RecordEntry rowData=findRow(expression,type);
			if(rowData!=null){
				changedForGreen.set(i,Boolean.FALSE);
				String result=results[i];
				if(TextUtils.isOverridableType(type)){
					String key=buildKey(type, expression);
					if(checkedKeys.containsKey(key)){
						result=TextUtils.applyOverride(result, type);
					}
				}
				if(!result.equals(rowData.getResult())){//always set true if changed
					changedForGreen.set(i, Boolean.TRUE);
				}
			}
		}

		rows.clear();
		// The second pass builds fresh entries in snapshot order, so any earlier sort is dropped
		// and each original index equals its array position.
		for(int i=0;i<size;i++){
			String expression=expressions[i];
			String type=types[i];
			String result=results[i];
			long contextId = times[i];
			if(TextUtils.isOverridableType(type)){
				String key=buildKey(type, expression);
				if(checkedKeys.containsKey(key)){
					result=TextUtils.applyOverride(result, type);
				}
			}
			String classType=TextUtils.classTypeOf(type);
			Boolean changed=(Boolean)changedForGreen.get(i);
			RecordEntry rowData=new RecordEntry(this,expression, type, classType, result,changed,contextId);

			rowData.setOriginalIndex(i);//current index for original order
			rows.add(rowData);
		}
		super.fireTableChanged(new TableModelEvent(this));
	}

	private final RecordEntry findRow(String expression, String type) {
		int size=rows.size();
		for(int i=0;i<size;i++){
			RecordEntry rowData=(RecordEntry)rows.get(i);
			// A row matches only on both expression and type; the first match wins.
			if(rowData.getExpression().equals(expression)&&rowData.getType().equals(type)){
				rowData.setCurrentIndex(i);//current index of sorted rows before rebuild
				return rowData;
			}
		}
		return null;
	}

	private final void updateExistingRows(String[] expressions, String[] results, String[] types, long[] times) {
		int size=results.length;
		for(int i=0;i<size;i++){
			String expression=expressions[i];
			String type=types[i];
			// sameRows has already found every pair, so rowData is not null here.
			RecordEntry rowData=findRow(expression, type);
			rowData.setOriginalIndex(i);//current index for original order

			String oldResult=rowData.getResult();
			String newResult=results[i];
			long contextId = times[i];
			if(TextUtils.isOverridableType(type)){
				String key=buildKey(type, expression);
				if(checkedKeys.containsKey(key)){
					newResult=TextUtils.applyOverride(newResult, type);
				}
			}
			// An unchanged value only clears an earlier changed mark; a new value is stored with
			// its context id and marked changed. Either way one row update is fired at the row's
			// current index, which findRow just recorded.
			if(oldResult.equals(newResult)){
				if(rowData.isChanged()){
					rowData.setChanged(false);
					int currentIndex=rowData.getCurrentIndex();
					fireTableChanged(new TableModelEvent(this ,currentIndex,currentIndex,1));
				}
			}else{
				rowData.setResult(newResult);
				rowData.setContextId(contextId);
				rowData.setChanged(true);
				int currentIndex=rowData.getCurrentIndex();
				fireTableChanged(new TableModelEvent(this ,currentIndex,currentIndex,1));
			}
		}
	}

	private final boolean sameRows(String[] expressions, String[] types) {
		int oldRows=rows.size();
		if(oldRows!=expressions.length)return false;

		for(int i=0;i<oldRows;i++){
			RecordEntry rowData=this.findRow(expressions[i],types[i]);
			if(rowData==null)return false;
		}
		return true;
	}

	final int sortRows(boolean ascending,int selectedRow,int column) {
		// The selected entry object is kept so its new position can be found after sorting; -1 is
		// returned when no row was selected.
		RecordEntry entry=selectedRow>=0?(RecordEntry)rows.get(selectedRow):null;
		Collections.sort(rows, new LocalsRowComparator(this,ascending,column));
		int size=rows.size();
		fireTableChanged(new TableModelEvent(this,0,size-1,TableModelEvent.ALL_COLUMNS));
		return entry==null?-1:rows.indexOf(entry);
	}

	/** data end +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */

	private static String[] strings = new String[8];

	static
	{
		strings[0] = "".intern();
		strings[1] = "".intern();
		strings[2] = "...".intern();
		strings[3] = "".intern();
		strings[4] = "...\"".intern();
		strings[5] = "Name".intern();
		strings[6] = "Value".intern();
		strings[7] = "Type".intern();
	}

}
