/*
 * Holds a class type, an object reference and its ObjectFields together; all three are set once in
 * the constructor and read back only through getters.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassType;
import com.sun.jdi.ObjectReference;

final class ReferenceContext {
   private ClassType classType;
   private ObjectReference object;
   private ObjectFields context;

   ObjectReference getObject() {
      return this.object;
   }

   ReferenceContext(ClassType classType, ObjectReference object, ObjectFields context) {
      this.classType = classType;
      this.object = object;
      this.context = context;
   }

   ClassType getClassType() {
      return this.classType;
   }

   ObjectFields getContext() {
      return this.context;
   }
}
