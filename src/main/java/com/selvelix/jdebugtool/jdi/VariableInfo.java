/*
 * Mutable record of one variable. The constructor fixes a tag, name and type signature, and
 * package-private setters later fill the value, array, nested object, label and pending result.
 * VariableFactory passes length, type name and value text into the three constructor slots, in
 * that order.
 */
package com.selvelix.jdebugtool.jdi;

public class VariableInfo {
	private int kind;
	private int tag;
	private Object valueObject;
	private Object typeObject;
	private Object fieldObject;
	private Object extraObject;
	private Object arrayObject;
	private String name;
	private String typeSignature;
	private String signature;
	private long uniqueId;
	/**
	 * VariableFactory stores the raw value here, with uniqueId 0 when the value is not an object
	 * reference.
	 */
	private Object nestedObject;
	private String typeName;
	private PendingString resultHolder;

	VariableInfo(int tag, String name, String typeSignature) {
		this.tag = tag;
		this.name = name;
		this.typeSignature = typeSignature;
	}

	final int getKind() {
		return this.kind;
	}

	public final int getTag() {
		return this.tag;
	}

	final Object getValueObject() {
		return this.valueObject;
	}

	final Object getTypeObject() {
		return this.typeObject;
	}

	final Object getFieldObject() {
		return this.fieldObject;
	}

	final Object getNestedObject() {
		return this.nestedObject;
	}

	final Object getExtraObject() {
		return this.extraObject;
	}

	public final String getSignature() {
		return this.signature;
	}

	public final long getUniqueId() {
		return this.uniqueId;
	}

	final Object getArrayObject() {
		return this.arrayObject;
	}

	public final String getTypeName() {
		return this.typeName;
	}

	/**
	 * Null when no formatting was started; otherwise this may block up to 500 ms in PendingString
	 * and still return null.
	 */
	public final String getResult() {
		return this.resultHolder == null ? null : this.resultHolder.getValue();
	}

	public final String getName() {
		return this.name;
	}

	public final String getTypeSignature() {
		return this.typeSignature;
	}

	/**
	 * Value and kind are replaced together.
	 */
	final void setValue(Object valueObject, int kind) {
		this.valueObject = valueObject;
		this.kind = kind;
	}

	/**
	 * Array, field and type objects are set as one group.
	 */
	final void setArrayObjects(Object arrayObject, Object fieldObject, Object typeObject) {
		this.arrayObject = arrayObject;
		this.fieldObject = fieldObject;
		this.typeObject = typeObject;
	}

	final void setNestedObject(Object nestedObject, long uniqueId) {
		this.nestedObject = nestedObject;
		this.uniqueId = uniqueId;
	}

	final void setExtraObject(Object extraObject) {
		this.extraObject = extraObject;
	}

	final void setSignature(String signature) {
		this.signature = signature;
	}

	final void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	final void setResultHolder(PendingString resultHolder) {
		this.resultHolder = resultHolder;
	}
}
