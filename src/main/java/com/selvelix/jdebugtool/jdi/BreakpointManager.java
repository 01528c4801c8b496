package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

final class BreakpointManager {

   private final List breakpoints = new ArrayList(20);

   private ClassLookup classLookup;

   private ValueListener listener;

   private VirtualMachine vm;

   private int nextIndex;

   private final StringBuffer buffer = new StringBuffer();

   BreakpointManager(ClassLookup classLookup, ValueListener listener) {
      super();
      this.classLookup = classLookup;
      this.listener = listener;
   }

   final boolean onClassPrepared(ClassPrepareRequest notification, ReferenceType type) {

      boolean result = false;

      for (int i = 0, size = breakpoints.size(); i < size; i++) {

         Breakpoint candidate = (Breakpoint) breakpoints.get(i);
         if (!candidate.matches(notification)) continue;

         result = true;

         // ambiguous?
         SourceLocation location = null;

         String label = candidate.resolve(type);
         if (label == null) {
            label = strings[0];
            candidate.createRequest();
            location = candidate.getStopLocation();
         }

         // notify presentation
         if (!(candidate.isInternal() || candidate.isSingleShot())) {
            listener.onBreakpointResolved(candidate.getId(), label, location);
         }

         candidate.setLabel(label);

      }

      return result;

   }

   final Object addBreakpoint(String textID, String className, String methodSignature, int line, boolean enabled, boolean failUnless, boolean singleshot) {

      String[] methodArguments = null;

      // sanity
      if (methodSignature != null) {
         methodArguments = parseSignature(methodSignature);
         if (methodArguments == null) {
            return strings[1];
         }
         if (!failUnless) {
            int matchID = findIdByMethod(className, methodArguments);
            if (matchID >= 0) {
               return new Integer(matchID);
            }
         }
      }
      else if (!failUnless) {
         // duplicate?
         int matchID = findIdByLocation(className, line);
         if (matchID >= 0) {
            return new Integer(matchID);
         }
      }

      int id = line < 0 ?
         line :
         (singleshot ? -2 :  nextIndex);

      // prepare object
      Breakpoint bkp = new Breakpoint(
         textID,
         className,
         methodArguments,
         line,
         id);

      String label = null;

      // ambiguous?
      ReferenceType type = classLookup.findClass(className, false);

      if (type != null) {
         label = bkp.resolve(type);
         if (!failUnless) {
            if (label != null) {
               return label;
            }
         }
         bkp.createRequest();
      }
      else if (vm != null) {
         bkp.watchClassPrepare(vm);
      }

      if (!enabled) {
         bkp.setEnabled(false);
      }

      breakpoints.add(bkp);

      buffer.setLength(0);
      bkp.describe(buffer);

      SourceLocation location = bkp.getStopLocation();
      label = label != null ?
         label :
         (bkp.isRegistered() ? strings[0] : strings[2]);

      // notify presentation
      if (!(bkp.isInternal() || singleshot)) {
         listener.onBreakpointAdded(
            nextIndex,
            textID,
            buffer.toString(),
            label,
            enabled,
            location,
            bkp.getClassName(),
            bkp.getMethodName(),
            bkp.getMethodArguments(),
            bkp.getLineNumber());
      }

      bkp.setLabel(label);

      if (!(singleshot || bkp.isInternal())) {
         nextIndex++;
      }

      return bkp;

   }

   // removes a breakpoint
   final boolean removeBreakpoint(int id) {

      // sanity
      Breakpoint bkp = findById(id);
      if (bkp == null) {
         return true;
      }

      breakpoints.remove(bkp);
      bkp.dispose();

      // notify presentation
      if (!bkp.isInternal()) {
         listener.onBreakpointRemoved(id);
      }

      return false;

   }

   // removes breakpoint for the current class or all breakpoints
   final void removeBreakpoints(String className) {

      // detaches current breakpoints
      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isInternal()) {
            continue;
         }
         if (className == null ||
             bkp.getTextId().equals(className)) {
            bkp.dispose();
            breakpoints.remove(i--);
            size--;
         }
       }

      // notify presentation
      listener.onTextBreakpointsRemoved(className);

   }

   final void removeSingleShots() {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {

         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (!bkp.isSingleShot()) continue;

         breakpoints.remove(bkp);
         bkp.dispose();
         i--;
         size--;

      }

   }

   final void removeFinished() {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isInternal()) {
            breakpoints.remove(bkp);
            bkp.dispose();
            i--;
            size--;
         }
       }

   }

   // resets the breakpoint manager without notifying presentation
   final void reset() {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         bkp.reset();
         if (bkp.isInternal()) {
            breakpoints.remove(bkp);
            i--;
            size--;
         } else {
            // waiting for the next target
            listener.onBreakpointPendingAgain(bkp.getId());
         }
       }

      vm = null;

   }

   final boolean setEnabled(int id, boolean enabled) {

      // sanity
      Breakpoint bkp = findById(id);
      if (bkp == null) {
         return true;
      }

      if (bkp.setEnabled(enabled)) {
         if (!bkp.isInternal()) {
            listener.onBreakpointEnabled(id, enabled);
         }
      }

      return false;

   }

   // enables/disables breakpoint(s) for the current class or all breakpoints
   void setEnabledFor(String className, boolean enabled) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {

         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isInternal()) {
            continue;
         }

         if (className == null ||
             bkp.getTextId().equals(className)) {
            bkp.setEnabled(enabled);
         }

      }

      // notify presentation
      listener.onTextBreakpointsEnabled(enabled, className);
   }

   final boolean enableAt(StringBuffer errorBuffer, String className, int line) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isInternal()) {
            continue;
         }
         if (bkp.isAt(className, line)) {
            return setEnabled(bkp.getId(), !bkp.isEnabled());
         }
      }

      errorBuffer.append(strings[4]);
      errorBuffer.append(line);
      errorBuffer.append(strings[3]);

      return false;

   }

   final Breakpoint findByRequest(BreakpointRequest request) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.getRequest() == request) {
            if (bkp.isInternal()) {
               breakpoints.remove(bkp);
               bkp.dispose();
            }
            return bkp;
         }
      }

      return null;

   }

   void resolveFor(String className, ReferenceType type) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {

         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (!bkp.getClassName().equals(className)) {
            continue;
         }

         int id = bkp.getId();

         // ambiguous?
         SourceLocation location = null;

         String label = bkp.resolve(type);
         if (label == null) {
            label = strings[0];
            bkp.createRequest();
            location = bkp.getStopLocation();
         }

         // notify presentation
         if (!bkp.isInternal()) {
            listener.onBreakpointResolved(id, label, location);
         }

         bkp.setLabel(label);

      }

   }

   // disables breakpoints for this class
   final void disableFor(String className) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.getClassName().equals(className)) {
            bkp.disable();
            listener.onBreakpointPendingAgain(bkp.getId());
         }
      }

   }

   final void updateGroup(int id, int newGroup) {

      for (int i = 0, size = breakpoints.size(); i < size; i++) {

         Breakpoint bp = (Breakpoint) breakpoints.get(i);
         if (id == bp.getId()) {
            bp.setGroup(newGroup);
         }

      }

   }

   final void attach(VirtualMachine vm) {

      this.vm = vm;

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         resolve((Breakpoint) breakpoints.get(i));
      }

   }

   final boolean enableOrAdd(StringBuffer errorBuffer, String className, int line, boolean removeOnly) {

      // duplicate?
      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isInternal()) {
            continue;
         }
         if (bkp.isAt(className, line)) {
            removeBreakpoint(bkp.getId());
            return false;
         }
      }

      if (removeOnly) {
         return
            false;
      }

      Object result = addBreakpoint("", className, null, line, true, false, false);
      if (result == null) {
         errorBuffer.append(strings[5]);
         return false;
      }
      else if (result instanceof String) {
         errorBuffer.append(strings[6]);
         errorBuffer.append((String) result);
         errorBuffer.append('!');
         return true;
      }

      return false;

   }

   final Breakpoint findById(int id) {

      Breakpoint result = null;

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint candidate = (Breakpoint) breakpoints.get(i);
         if (candidate.getId() == id) {
            result = candidate;
            break;
         }
      }

      return result;

   }

   private final int findIdByLocation(String className, int line) {

      int result = -1;

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.isAt(className, line)) {
            result = bkp.getId();
            break;
         }
      }

      return result;

   }

   private final int findIdByMethod(String className, String[] methodArguments) {

      int result = -1;

      for (int i = 0, size = breakpoints.size(); i < size; i++) {
         Breakpoint bkp = (Breakpoint) breakpoints.get(i);
         if (bkp.getMethodArguments() != null &&
             bkp.matchesMethod(className, methodArguments)) {
            result = bkp.getId();
            break;
         }
      }

      return result;

   }

   private final String[] parseSignature(String methodSignature) {

      String[] result = null;

      int indexOpeningBracket =  methodSignature.indexOf('(');
      int indexClosingBracket =  methodSignature.indexOf(')');

      if (indexOpeningBracket < 0 && indexClosingBracket < 0) {
         result = new String[1];
         result[0] = methodSignature;
         return result;
      }

      if (indexOpeningBracket >= 0 && indexClosingBracket >= 0) {

         if (indexOpeningBracket != methodSignature.lastIndexOf('(')) return null;
         if (indexClosingBracket != methodSignature.lastIndexOf(')')) return null;
         if (indexOpeningBracket > indexClosingBracket) return null;
         if (indexClosingBracket != methodSignature.length() - 1) return null;

         String methodName = methodSignature.substring(0, indexOpeningBracket).trim();
         if (methodName.length() <= 0) return null;
         if (!Messages.isIdentifier(methodName)) return null;

         String arguments = methodSignature.substring(indexOpeningBracket + 1).replace(')', ' ').trim();

         if (arguments.length() <= 0) {
            result = new String[1];
            result[0] = methodName;
            return result;
         }

         StringTokenizer tokenizer = new StringTokenizer(arguments, ",");
         int count = tokenizer.countTokens();

         if (count <= 0) return null;

         result = new String[count + 1];
         result[0] = methodName;

         for (int i = 0; i < count; i++) {

            String elementType = tokenizer.nextToken().trim();
            if (elementType.length() <= 0) return null;

            String elementTypeShort = elementType;
            int index = elementTypeShort.indexOf('[');
            if (index > 0) elementTypeShort = elementTypeShort.substring(0, index);
            index = elementTypeShort.indexOf(' ');
            if (index > 0) elementTypeShort = elementTypeShort.substring(0, index);

            int numDepth = 0;

            for (int j = 0, length = elementType.length(); j < length; j++) {
               if (elementType.charAt(j) == '[') {
                  numDepth++;
               }
            }

            if (numDepth > 0) {
               buffer.setLength(0);
               buffer.append(elementTypeShort);
               for (int j = 0; j < numDepth; j++) {
                  buffer.append(strings[7]);
               }
               elementTypeShort = buffer.toString();
            }

            result[i + 1] = elementTypeShort;

         }

         return result;

      }

      return null;

   }

   private final void resolve(Breakpoint breakpoint) {

      String className = breakpoint.getClassName();

      ReferenceType type = classLookup.findClass(className, false);
      int id = breakpoint.getId();

      if (type != null) {

         SourceLocation location = null;

         String label = breakpoint.resolve(type);
         if (label == null) {
            label = strings[0];
            breakpoint.createRequest();
            location = breakpoint.getStopLocation();
         }

         // notify presentation
         if (!breakpoint.isInternal()) {
            listener.onBreakpointResolved(id, label, location);
         }

         breakpoint.setLabel(label);

         return;

      }

      breakpoint.watchClassPrepare(vm);

   }

   private final static String[] strings;
   static {
      String[] array = new String[8];
      
      {
      char[] c;
      c = "\u003a\u0034\u0077".toCharArray(); // "set"
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[0] = string.intern();
}

{
      char[] c;
      c = "\u0000\u003f\u0075\u0051\u0050\u0020\u0035\u0023\u005d\u0059\u003d\u0039\u006c\u0054\u001c\u003a\u0038\u0064\u005e\u005d\u003d\u0024\u0071\u0055".toCharArray(); // "Invalid method signature"
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[1] = string.intern();
}

{
      char[] c;
      c = "\u0039\u0034\u006d\u0054\u0055\u0027\u0036".toCharArray(); // "pending"
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[2] = string.intern();
}

{
      char[] c;
      c = "\u0067".toCharArray(); // "."
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[3] = string.intern();
}

{
      char[] c;
      c = "\u0007\u003e\u0023\u0052\u004e\u002c\u0030\u0068\u0040\u0053\u0020\u003f\u0077\u0010\u005d\u003d\u0071\u006f\u0059\u0052\u002c\u0071".toCharArray(); // "No breakpoint at line "
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[4] = string.intern();
}

{
      char[] c;
      c = "\u000b\u0023\u0066\u0051\u0057\u0039\u003e\u006a\u005e\u0048\u0069\u003f\u006c\u0044\u001c\u0028\u0035\u0067\u0055\u0058".toCharArray(); // "Breakpoint not added"
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[5] = string.intern();
}

{
      char[] c;
      c = "\n\u0030\u006d\u005e\u0053\u003d\u0071\u0070\u0055\u0048\u0069\u0025\u006b\u0055\u001c\u002b\u0023\u0066\u0051\u0057\u0039\u003e\u006a\u005e\u0048\u0073\u0071".toCharArray(); // "Cannot set the breakpoint: "
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[6] = string.intern();
}

{
      char[] c;
      c = "\u0012\u000c".toCharArray(); // "[]"
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 73;break;
         case 1:c[i] ^= 81;break;
         case 2:c[i] ^= 3;break;
         case 3:c[i] ^= 48;break;
         default :c[i] ^= 60;break;
      }
   }String string = new String(c);
   array[7] = string.intern();
}

strings = array;
}

}
