/*
 * Captures the visible local variables of one stack frame when it is constructed. For each
 * variable it stores the handle, name, type name, value, object unique ID and formatted display
 * text in parallel arrays that share one index. The other methods read those arrays, by index or
 * by a name searched in order, to build VariableInfo records, tree nodes, labels and listener
 * reports, or to write a new value back through the saved frame. When the frame has no variable
 * information or its values can't be read, the arrays stay null and lookups return null.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.NativeMethodException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMMismatchException;
import com.sun.jdi.Value;

import java.util.List;
import java.util.Map;

final class LocalVariableView implements ValueProvider {
   private String className;
   private String methodName;
   private DebugSession session;
   private ValueListener listener;
   private StackFrame frame;
   private LocalVariable[] variables;
   private String[] names;
   private long[] ids;
   private String[] types;
   private String[] displayValues;
   private Value[] values;
   /**
    * Message texts filled once by the static initializer below; each caller reads them at a fixed
    * index.
    */
   private static String[] strings;

   // Decodes the XOR-masked message strings.
   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", ""};
      // Each character is XORed with the key at its position modulo 5, so the five keys repeat
      // every five characters.
      int[] keys = new int[]{31, 59, 39, 107, 92};
      String[] decoded = new String[encoded.length];

      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            chars[pos] = (char)(chars[pos] ^ keys[pos % 5]);
         }

         decoded[n] = new String(chars).intern();
      }

      strings = decoded;
   }

   LocalVariableView(DebugSession session, ValueListener listener, StackFrame frame, String className, String methodName) {
      this.className = className;
      this.methodName = methodName;
      this.session = session;
      this.listener = listener;
      // Loading happens only here, so the arrays reflect the frame as it was at construction and
      // are never refreshed.
      this.loadFrame(frame);
   }

   /**
    * Either returns text or appends a message to buffer and returns null. An unloaded view and
    * non-object values take the append path, and a null value returns a fixed message. An object
    * goes through ToStringFormatter when Messages.isExpandable accepts it, and otherwise falls
    * back to its cached display text.
    */
   final String formatValue(StringBuffer buffer, int index, int sessionId, ValueFormatter formatter) {
      if (this.values == null) {
         buffer.append(strings[8]);
         return null;
      } else {
         Value value = this.values[index];
         if (value == null) {
            return strings[7];
         } else {
            if (value instanceof ObjectReference) {
               ObjectReference reference = (ObjectReference)value;
               String name = this.names[index];
               String type = this.types[index];
               return Messages.isExpandable(value, type) ? (new ToStringFormatter(this.session, sessionId)).formatValue(buffer, reference, this.listener, type, name, formatter) : this.displayValues[index];
            } else {
               buffer.append(strings[6]);
               return null;
            }
         }
      }
   }

   /**
    * index must be within the loaded arrays, and values must have been loaded, or this throws.
    */
   public final int mapIndex(int index) {
      return NodeFactory.lengthOf(this.values[index]);
   }

   final VariableInfo findArrayElement(String name, int elementIndex, boolean resolveName, ThreadReference thread, int sessionId) throws EvaluationException {
      if (this.names == null) {
         return null;
      } else {
         int count = this.names.length;

         // A matching name whose value is not an array does not end the loop, so a later variable
         // with the same name can still match.
         for(int index = 0; index < count; ++index) {
            if (this.names[index].equals(name)) {
               Value value = this.values[index];
               // A null value under a matched name is an evaluation error rather than a miss.
               if (value == null) {
                  throw new EvaluationException(strings[3] + name + strings[5]);
               }

               if (NodeFactory.lengthOf(value) < 0) {
                  return null;
               }

               if (value instanceof ArrayReference) {
                  ArrayReference array = (ArrayReference)value;

                  String elementType;
                  Value element;
                  try {
                     element = array.getValue(elementIndex);
                     String arrayType = this.types[index];
                     // The element type is the declared type without its last two characters, e.g.
                     // "int[]" gives "int" and "String[][]" gives "String[]".
                     elementType = arrayType.substring(0, arrayType.length() - 2);
                  } catch (ObjectCollectedException collected) {
                     return null;
                  } catch (IndexOutOfBoundsException outOfBounds) {
                     throw new EvaluationException(strings[2] + elementIndex + strings[4]);
                  }

                  int typeTag = NodeFactory.lengthOf(element);
                  // Primitive and null elements keep id 0; only object elements carry their unique
                  // ID into the display text and the VariableInfo.
                  long id = 0L;
                  if (element instanceof ObjectReference) {
                     id = ((ObjectReference)element).uniqueID();
                  }

                  String display = element == null ? null : Messages.format(element, elementType, id);
                  VariableInfo info = new VariableInfo(typeTag, elementType, display);
                  info.setNestedObject(element, id);
                  info.setValue(array, elementIndex);
                  // A string snapshot is attached only when the caller asks for one, a thread is
                  // given and Messages.isExpandable accepts the element.
                  if (resolveName && thread != null && Messages.isExpandable(element, elementType)) {
                     info.setResultHolder((new ToStringFormatter(this.session, sessionId)).formatSnapshot((ObjectReference)element));
                  }

                  return info;
               }
            }
         }

         return null;
      }
   }

   /**
    * Builds the VariableInfo from the cached arrays without reading the frame again. Returns null
    * when nothing was loaded or no name matches.
    */
   final VariableInfo findLocal(String name, boolean resolveName, ThreadReference thread, int sessionId) {
      if (this.names == null) {
         return null;
      } else {
         int count = this.names.length;

         for(int index = 0; index < count; ++index) {
            if (this.names[index].equals(name)) {
               Value value = this.values[index];
               int typeTag = NodeFactory.lengthOf(value);
               String type = this.types[index];
               // Null values get no display text here, even though loadFrame formatted one for
               // them.
               String display = this.values[index] == null ? null : this.displayValues[index];
               VariableInfo info = new VariableInfo(typeTag, type, display);
               info.setNestedObject(value, this.ids[index]);
               info.setExtraObject(this.variables[index]);
               if (resolveName && thread != null && Messages.isExpandable(value, type)) {
                  info.setResultHolder((new ToStringFormatter(this.session, sessionId)).formatSnapshot((ObjectReference)value));
               }

               return info;
            }
         }

         return null;
      }
   }

   /**
    * Builds an array node over count elements starting at offset. The element type comes from
    * stripping the last two characters of the declared type, as in findArrayElement.
    */
   public final Object fetchValue(int index, int offset, int count) {
      if (this.values == null) {
         return null;
      } else {
         Value value = this.values[index];
         String name = this.names[index];
         String type = this.types[index];
         type = type.substring(0, type.length() - 2);
         return NodeFactory.createArrayNode(this.session, this.listener, name, value, offset, count, type);
      }
   }

   public final Object fetchByIndex(int index) {
      if (this.values == null) {
         return null;
      } else {
         Value value = this.values[index];
         String name = this.names[index];
         String type = this.types[index];
         return NodeFactory.createObjectNode(this.session, this.listener, value, name, type);
      }
   }

   public final Object fetchByName(String name, String type) {
      return null;
   }

   public final String describe(int index, boolean verbose) {
      return Messages.label(this.names[index], this.types[index], this.values[index] == null ? null : this.displayValues[index], this.values[index], null, verbose);
   }

   /**
    * Hands the whole cached snapshot to the listener. The arrays are null if loading failed, and
    * ids hold 0 for non-object values.
    */
   final void report(boolean flag) {
      this.listener.onLocalsLoaded(this, flag, this.className, this.methodName, this.names, this.displayValues, this.types, this.ids);
   }

   // Returns true when the value could not be set.
   final boolean setLocalValue(StringBuffer buffer, String name, Value value) {
      // A write needs a frame that loaded successfully; without one, every name fails.
      if (this.names != null && this.variables != null && this.frame != null) {
         int count = this.names.length;
         int found = -1;

         int index;
         for(index = 0; index < count; ++index) {
            if (this.names[index].equals(name)) {
               found = index;
               break;
            }
         }

         if (found < 0) {
            return true;
         } else {
            try {
               // The write goes through the saved frame and variable handle only. The cached
               // values and display texts are not updated, so later reads from this view still
               // show the old value.
               this.frame.setValue(this.variables[found], value);
               return false;
            } catch (IllegalArgumentException | InvalidTypeException | ClassNotLoadedException invalid) {
               return true;
            } catch (InvalidStackFrameException invalidFrame) {
               // An invalidated frame is logged, while type and argument errors fail silently.
               System.out.println(strings[9] + invalidFrame);
               return true;
            }
         }
      } else {
         return true;
      }
   }

   private final void loadFrame(StackFrame stackFrame) {
      // visible starts as null, so an invalid frame, which is logged but never assigned, leaves it
      // null like the other failures do.
      List visible = null;

      try {
         // Missing debug information and native methods both count as having no locals, which
         // leaves every array null.
         visible = stackFrame.visibleVariables();
      } catch (AbsentInformationException absent) {
         visible = null;
      } catch (InvalidStackFrameException invalidFrame) {
         System.out.println(strings[1] + invalidFrame);
      } catch (NativeMethodException nativeMethod) {
         visible = null;
      }

      if (visible != null) {
         Map valueMap = null;

         try {
            valueMap = stackFrame.getValues(visible);
         } catch (IllegalArgumentException illegal) {
            valueMap = null;
         } catch (InvalidStackFrameException invalidFrame) {
            System.out.println(strings[0] + invalidFrame);
         } catch (VMMismatchException mismatch) {
            valueMap = null;
         } catch (Throwable error) {
            // Any other failure while reading values is treated as having no values, so the view
            // stays empty.
            valueMap = null;
         }

         if (valueMap != null) {
            // The frame is kept only after its values were read, so setLocalValue refuses writes
            // on a view that failed to load.
            this.frame = stackFrame;
            int size = visible.size();
            this.variables = new LocalVariable[size];
            this.ids = new long[size];
            this.names = new String[size];
            this.types = new String[size];
            this.displayValues = new String[size];
            this.values = new Value[size];

            for(int index = 0; index < size; ++index) {
               LocalVariable variable = (LocalVariable)visible.get(index);
               this.variables[index] = variable;
               String name = variable.name();
               this.names[index] = name;
               String type = variable.typeName();
               Value value = (Value)valueMap.get(variable);
               this.values[index] = value;
               // id stays 0 for primitives and nulls, matching the zero default of ids.
               long id = 0L;
               if (value instanceof ObjectReference) {
                  ObjectReference reference = (ObjectReference)value;
                  this.ids[index] = id = reference.uniqueID();
               }

               this.types[index] = type;
               // Every variable gets display text, nulls included, formatted together with the
               // object's unique ID.
               this.displayValues[index] = Messages.format(value, type, id);
            }
         }
      }
   }
}
