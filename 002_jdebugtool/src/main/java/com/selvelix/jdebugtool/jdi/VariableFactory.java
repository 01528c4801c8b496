package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

final class VariableFactory {
	final static VariableInfo createVariable(String scopePrefix, String signatureOrTypeSig, String fieldName, Value value, Type type, int variableKind, DebugSession debugContext, ThreadReference threadReference, int objectValueMaxLength,
			boolean resolveValue) {
		int dims = NodeFactory.lengthOf(value);
		VariableInfo variable = new VariableInfo(dims, signatureOrTypeSig, fieldName);
		ObjectReference arrayRef = null;
		long uid = 0;
		if (value instanceof ObjectReference) {
			arrayRef = (ObjectReference) value;
			uid = arrayRef.uniqueID();
		}
		variable.setNestedObject(value, uid);
		if ((variableKind == 1) && (threadReference != null) && Messages.isExpandable(value, signatureOrTypeSig)) {
			variable.setResultHolder(new ToStringFormatter(debugContext, objectValueMaxLength).formatSnapshot((ObjectReference) value));
		} else if (variableKind == 0) {
			if (arrayRef != null) {
				if (TextUtils.isStringType(signatureOrTypeSig)) {
					StringLabel stringLabel = new StringLabel(scopePrefix, signatureOrTypeSig, uid, fieldName);
					variable.setTypeName(stringLabel.toLabel());
				} else if (dims >= 0) {
					ArrayReference arrayReference = (ArrayReference) arrayRef;
					String componentFieldSignature = signatureOrTypeSig.substring(0, signatureOrTypeSig.length() - 2);
					ArrayLabel arrayLabel = new ArrayLabel(arrayReference, scopePrefix, componentFieldSignature, dims, uid);
					variable.setTypeName(arrayLabel.toLabel());
				} else if (TextUtils.isValueType(signatureOrTypeSig)) {
					ValueLabel valueLabel = new ValueLabel(scopePrefix, signatureOrTypeSig, fieldName, resolveValue);
					variable.setTypeName(valueLabel.toLabel());
				} else if ((type instanceof ClassType) || (type instanceof InterfaceType)) {
					ObjectLabel objectLabel = new ObjectLabel(scopePrefix, signatureOrTypeSig, uid, arrayRef, (ReferenceType) type);
					variable.setTypeName(objectLabel.toLabel());
				}
			} else {
				ValueLabel valueLabel2 = new ValueLabel(scopePrefix, signatureOrTypeSig, fieldName, resolveValue);
				variable.setTypeName(valueLabel2.toLabel());
			}
		}
		return variable;
	}
}
