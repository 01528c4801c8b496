/*
 * Presents a contiguous window of a debuggee array, elements startIndex through
 * startIndex+count-1, as a node in the value view. The constructor sizes the values and texts
 * caches to count and loads them at once. reloadValues re-reads both caches from the target VM and
 * pushes the texts to the ValueListener once a DebugListener has been attached with setListener.
 * Element accessors build labels such as path[index] in one shared buffer and pass cached values
 * on to NodeFactory, Messages or ToStringFormatter.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.List;

final class ArrayVariable implements OpenValueNode {
   private ArrayReference array;
   private ValueListener view;
   private int startIndex;
   private int count;
   private String path;
   private String typeSignature;
   /**
    * Set to null after a failed load; the fetch and format methods then return no data, and
    * reloadValues never reads from the VM again.
    */
   private Value[] values;
   private String[] texts;
   private DebugListener node;
   private DebugSession context;
   /**
    * Scratch buffer reused by every label-building method; each one resets it and copies the
    * result with toString, so returned labels do not change on later calls.
    */
   private final StringBuffer pathBuilder = new StringBuffer();
   private static String[] constants = new String[]{"".intern(), "".intern(), "".intern()};

   ArrayVariable(DebugSession context, ValueListener view, ArrayReference array, String path, int startIndex, int count, String typeSignature) {
      this.context = context;
      this.view = view;
      this.array = array;
      this.path = path;
      this.startIndex = startIndex;
      this.count = count;
      this.typeSignature = typeSignature;
      this.values = new Value[count];
      this.texts = new String[count];
      // Runs before any listener is attached, so a successful load only fills the caches; only a
      // failed load notifies the view, and then with a null node.
      this.reloadValues(true);
   }

   /**
    * The index is ignored; the whole window is re-read and the view is notified.
    */
   public void refresh(int index) {
      this.reloadValues(true);
   }

   public Object fetchByIndex(int index) {
      if(this.values == null) {
         return null;
      } else {
         Value value = this.values[index];
         this.pathBuilder.setLength(0);
         this.pathBuilder.append(this.path);
         this.pathBuilder.append('[');
         // Labels use the absolute array index: with startIndex 10 and index 3 the label is
         // path[13].
         this.pathBuilder.append(this.startIndex + index);
         this.pathBuilder.append(']');
         return NodeFactory.createObjectNode(this.context, this.view, value, this.pathBuilder.toString(), this.typeSignature);
      }
   }

   public void setListener(DebugListener node) {
      this.node = node;
      // Zero is sent as the id when no array is held.
      long id = 0L;
      if(this.array != null) {
         id = this.array.uniqueID();
      }

      this.view.onNodeClassLevels(node, null, -1, id);
      // Sends the currently cached texts, which are null if the last load failed.
      this.view.onNodeValuesLoaded(false, node, -1, null, this.texts, null);
   }

   final void detach() {
      this.node = null;
   }

   public int mapIndex(int index) {
      // Taken from the cached element value, so it reflects the last reload rather than the live
      // array.
      return NodeFactory.lengthOf(this.values[index]);
   }

   public Object fetchByName(String name, String signature) {
      return null;
   }

   public String describe(int index, boolean verbose) {
      this.pathBuilder.setLength(0);
      this.pathBuilder.append(this.path);
      this.pathBuilder.append('[');
      this.pathBuilder.append(this.startIndex + index);
      this.pathBuilder.append(']');
      String label = this.pathBuilder.toString();
      Value value = this.values[index];
      String text;
      if(this.values[index] == null) {
         text = null;
      } else {
         text = this.texts[index];
      }

      // Stays null when the component class is not loaded in the target VM, and Messages.label
      // then receives a null type.
      Object componentType = null;

      try {
         ArrayType arrayType = (ArrayType)this.array.type();
         componentType = arrayType.componentType();
      } catch (ClassNotLoadedException ignored) {
         ;
      }

      return Messages.label(label, this.typeSignature, text, value, (Type)componentType, verbose);
   }

   /**
    * Creates a new window over the same array with its own caches, loaded in its constructor;
    * start is an absolute index, not one relative to this window.
    */
   ArrayVariable subArray(int start, int length) {
      return new ArrayVariable(this.context, this.view, this.array, this.path, start, length, this.typeSignature);
   }

   void reloadValues(boolean notify) {
      if(this.values != null) {
         List list = null;

         try {
            // A collected object, an out-of-range window or a lost connection leaves list null,
            // which clears both caches.
            list = this.array.getValues(this.startIndex, this.count);
         } catch (ObjectCollectedException | IndexOutOfBoundsException | VMDisconnectedException ignored) {
            ;
         }

         if(list == null) {
            this.values = null;
            this.texts = null;
            this.view.onNodeValuesLoaded(notify, this.node, -1, null, null, null);
         } else {
            for(int i = 0; i < this.count; ++i) {
               // getValues returns count elements, so each list index matches its cache index.
               Value value = (Value)list.get(i);
               this.values[i] = value;
               // Primitive and null elements are formatted with id 0.
               long id = 0L;
               if(value instanceof ObjectReference) {
                  id = ((ObjectReference)value).uniqueID();
               }

               this.texts[i] = Messages.format(value, this.typeSignature, id);
            }

            if(this.node != null) {
               this.view.onNodeValuesLoaded(notify, this.node, -1, null, this.texts, null);
            }

         }
      }
   }

   /**
    * Returns false on success and true on any failure, including an index outside 0..count-1. The
    * write goes to startIndex+index, and the caches are not re-read here.
    */
   boolean setElementValue(StringBuffer errors, int index, Value value) {
      if(index >= 0 && index < this.count) {
         try {
            this.array.setValue(this.startIndex + index, value);
            return false;
         } catch (IndexOutOfBoundsException | InvalidTypeException | ClassNotLoadedException e) {
            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * Either appends to buffer and returns null, or returns text for the caller. A null element
    * returns a fixed text, and a reference that Messages does not mark expandable returns its
    * cached text. An expandable reference returns the result of a ToStringFormatter created for
    * this depth.
    */
   final String formatElement(StringBuffer buffer, int index, int depth, ValueFormatter formatter) {
      if(this.values == null) {
         buffer.append(constants[0]);
         return null;
      } else {
         Value value = this.values[index];
         if(value == null) {
            return constants[2];
         } else {
            Object detail = null;
            if(value instanceof ObjectReference) {
               ObjectReference reference = (ObjectReference)value;
               if(!Messages.isExpandable(value, this.typeSignature)) {
                  return this.texts[index];
               } else {
                  ToStringFormatter elementFormatter = new ToStringFormatter(this.context, depth);
                  this.pathBuilder.setLength(0);
                  this.pathBuilder.append(this.path);
                  this.pathBuilder.append('[');
                  this.pathBuilder.append(this.startIndex + index);
                  this.pathBuilder.append(']');
                  return elementFormatter.formatValue(buffer, reference, this.view, this.typeSignature, this.pathBuilder.toString(), formatter);
               }
            } else {
               buffer.append(constants[1]);
               return null;
            }
         }
      }
   }

   /**
    * Unlike fetchByIndex, the label index is offset+index, and the new array node covers length
    * elements starting at offset.
    */
   public Object fetchValue(int index, int offset, int length) {
      if(this.values == null) {
         return null;
      } else {
         Value value = this.values[index];
         this.pathBuilder.setLength(0);
         this.pathBuilder.append(this.path);
         this.pathBuilder.append('[');
         this.pathBuilder.append(offset + index);
         this.pathBuilder.append(']');
         return NodeFactory.createArrayNode(this.context, this.view, this.pathBuilder.toString(), value, offset, length, this.typeSignature);
      }
   }

   public long getUniqueId() {
      return this.array.uniqueID();
   }
}
