/*
 * Holds one value shown from a JDI target. The constructor sets the kind, the expression text and
 * the rendered value text. Package-private setters then record where the value came from (an array
 * slot, an object field or a local variable), the JDI Value itself, its signature and a name
 * source. The name is never stored here: each getName call reads it from the PendingString.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;

public class ValueInfo {
   private int kind;
   private String expression;
   private PendingString nameSource;
   private String valueText;
   private Field field;
   private ArrayReference array;
   /**
    * Only meaningful together with array as set by setArrayElement; it is 0 until then.
    */
   private int index;
   private ClassType type;
   private ObjectReference object;
   private Value value;
   private LocalVariable localVariable;
   private String signature;
   /**
    * Stays 0 unless setValue receives an ObjectReference.
    */
   private long uniqueId;

   ValueInfo(int kind, String expression, String valueText) {
      this.kind = kind;
      this.expression = expression;
      this.valueText = valueText;
   }

   final int getIndex() {
      return this.index;
   }

   public final int getKind() {
      return this.kind;
   }

   final ArrayReference getArray() {
      return this.array;
   }

   final ClassType getType() {
      return this.type;
   }

   final Field getField() {
      return this.field;
   }

   final Value getValue() {
      return this.value;
   }

   final LocalVariable getLocalVariable() {
      return this.localVariable;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final long getUniqueId() {
      return this.uniqueId;
   }

   final ObjectReference getObject() {
      return this.object;
   }

   public final String getName() {
      // Returns null until setNameSource is called; after that each call asks the source again, so
      // the result can change between calls.
      return this.nameSource == null ? null : this.nameSource.getValue();
   }

   public final String getExpression() {
      return this.expression;
   }

   public final String getValueText() {
      return this.valueText;
   }

   final void setArrayElement(ArrayReference array, int index) {
      this.array = array;
      this.index = index;
   }

   /**
    * The receiver object, the field and the class type are stored together so that a field origin
    * is described by one consistent triple.
    */
   final void setFieldTarget(ObjectReference object, Field field, ClassType type) {
      this.object = object;
      this.field = field;
      this.type = type;
   }

   final void setValue(Value value) {
      this.value = value;
      // instanceof is false for null and for primitive values, so those leave uniqueId unchanged.
      // A later primitive value therefore keeps the id of an earlier object value.
      if (value instanceof ObjectReference) {
         this.uniqueId = ((ObjectReference)value).uniqueID();
      }

   }

   final void setLocalVariable(LocalVariable localVariable) {
      this.localVariable = localVariable;
   }

   final void setSignature(String signature) {
      this.signature = signature;
   }

   final void setNameSource(PendingString nameSource) {
      this.nameSource = nameSource;
   }
}
