/*
 * Builds a VariableInfo for one debuggee value. It records the value's length tag and object
 * identity, then, depending on variableKind, attaches either a pending string rendering or a label
 * chosen by the value's kind.
 */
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
	final static VariableInfo createVariable(String name, String typeName, String valueText, Value value, Type type, int variableKind, DebugSession debugContext, ThreadReference threadReference, int sessionId,
			boolean resolveValue) {
		// A non-negative length marks an array; the array branch below relies on it.
		int length = NodeFactory.lengthOf(value);
		VariableInfo variable = new VariableInfo(length, typeName, valueText);
		ObjectReference reference = null;
		// Stays 0 for primitives and null, which are not ObjectReference instances.
		long uid = 0;
		if (value instanceof ObjectReference) {
			reference = (ObjectReference) value;
			uid = reference.uniqueID();
		}
		variable.setNestedObject(value, uid);
		// Kind 1 starts a formatting job and keeps its PendingString, which is read later through
		// getResult. Kinds other than 0 and 1 leave the label unset.
		if ((variableKind == 1) && (threadReference != null) && Messages.isExpandable(value, typeName)) {
			variable.setResultHolder(new ToStringFormatter(debugContext, sessionId).formatSnapshot((ObjectReference) value));
		} else if (variableKind == 0) {
			if (reference != null) {
				if (TextUtils.isStringType(typeName)) {
					StringLabel stringLabel = new StringLabel(name, typeName, uid, valueText);
					variable.setTypeName(stringLabel.toLabel());
				} else if (length >= 0) {
					ArrayReference arrayReference = (ArrayReference) reference;
					// Strips the trailing two characters, so "int[]" becomes the component "int".
					String componentFieldSignature = typeName.substring(0, typeName.length() - 2);
					ArrayLabel arrayLabel = new ArrayLabel(arrayReference, name, componentFieldSignature, length, uid);
					variable.setTypeName(arrayLabel.toLabel());
				} else if (TextUtils.isValueType(typeName)) {
					ValueLabel valueLabel = new ValueLabel(name, typeName, valueText, resolveValue);
					variable.setTypeName(valueLabel.toLabel());
				} else if ((type instanceof ClassType) || (type instanceof InterfaceType)) {
					ObjectLabel objectLabel = new ObjectLabel(name, typeName, uid, reference, (ReferenceType) type);
					variable.setTypeName(objectLabel.toLabel());
				}
			} else {
				// Values with no object reference, including null, fall back to a plain value
				// label.
				ValueLabel valueLabel = new ValueLabel(name, typeName, valueText, resolveValue);
				variable.setTypeName(valueLabel.toLabel());
			}
		}
		return variable;
	}
}
