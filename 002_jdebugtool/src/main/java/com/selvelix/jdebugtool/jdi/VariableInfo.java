package com.selvelix.jdebugtool.jdi;

public class VariableInfo {
	private int kind;
	private int tag;
	private Object uniqueId;
	private Object arrayObject;
	private Object fieldObject;
	private Object result;
	private Object name;
	private String extraObject;
	private String signature;
	private String typeObject;
	private long valueObject;
	private Object nestedObject;
	private String typeName;
	private PendingString resultHolder;

	VariableInfo(int type, String str, String str2) {
		this.tag = type;
		this.extraObject = str;
		this.signature = str2;
	}

	final int getKind() {
		return this.kind;
	}

	public final int getTag() {
		return this.tag;
	}

	final Object getValueObject() {
		return this.uniqueId;
	}

	final Object getTypeObject() {
		return this.arrayObject;
	}

	final Object getFieldObject() {
		return this.fieldObject;
	}

	final Object getNestedObject() {
		return this.nestedObject;
	}

	final Object getExtraObject() {
		return this.result;
	}

	public final String getSignature() {
		return this.typeObject;
	}

	public final long getUniqueId() {
		return this.valueObject;
	}

	final Object getArrayObject() {
		return this.name;
	}

	public final String getTypeName() {
		return this.typeName;
	}

	public final String getResult() {
		return this.resultHolder == null ? null : this.resultHolder.getValue();
	}

	public final String getName() {
		return this.extraObject;
	}

	public final String getTypeSignature() {
		return this.signature;
	}

	final void setValue(Object obj, int i) {
		this.uniqueId = obj;
		this.kind = i;
	}

	final void setArrayObjects(Object obj, Object obj2, Object obj3) {
		this.name = obj;
		this.fieldObject = obj2;
		this.arrayObject = obj3;
	}

	final void setNestedObject(Object obj, long j) {
		this.nestedObject = obj;
		this.valueObject = j;
	}

	final void setExtraObject(Object var) {
		this.result = var;
	}

	final void setSignature(String str) {
		this.typeObject = str;
	}

	final void setTypeName(String str) {
		this.typeName = str;
	}

	final void setResultHolder(PendingString mHolder) {
		this.resultHolder = mHolder;
	}
}
