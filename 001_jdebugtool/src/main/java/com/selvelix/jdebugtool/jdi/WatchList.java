package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

final class WatchList {
   private DebugContext view;
   private final List items = new ArrayList(10);
   private boolean active;
   private ExpressionEvaluator context;
   private static String[] strings;

   WatchList(boolean active, ExpressionEvaluator context, DebugContext view) {
      this.active = active;
      this.context = context;
      this.view = view;
   }

   final void addItem(RowData item) {
      this.items.add(item);
      this.view.itemAdded(this.active, item);
   }

   final String getValueText(StringBuffer buffer, int index, int depth) {
      int count = this.items.size();
      if (index >= 0 && index < count) {
         Object unused = null;
         RowData row = (RowData)this.items.get(index);
         Value value;
         if ((value = row.getInfo().getValue()) == null) {
            return strings[1];
         } else {
            if (value instanceof ObjectReference) {
               ObjectReference reference = (ObjectReference)value;
               String name = row.getName();
               String typeName = row.getTypeName();
               return Identifiers.isExpandable(reference, typeName) ? (new DebugSession(this.context, depth)).expand(buffer, reference, this.view, typeName, name) : row.getValueText();
            } else {
               buffer.append(strings[2]);
               return null;
            }
         }
      } else {
         buffer.append(strings[0]);
         return null;
      }
   }

   final void refresh(boolean force, ThreadMonitor monitor) {
      int count = this.items.size();
      if (count <= 0) {
         this.view.itemsRefreshed(this.active, force, null);
      } else {
         RowData[] rows = new RowData[count];

         for(int i = 0; i < count; ++i) {
            RowData row = (RowData)this.items.get(i);
            row.refresh();
            ValueInfo info = null;

            try {
               info = this.context.evaluate(null, monitor, row.getName(), false);
            } catch (EvaluationException e) {
            }

            if (info != null) {
               String text = info.getValueText();
               row.setName(text == null ? strings[1] : text);
               row.setExpression(info.getExpression());
               row.setInfo(info);
            }

            rows[i] = new RowData(row);
         }

         this.view.itemsRefreshed(this.active, force, rows);
      }
   }

   final boolean removeItem(int id) {
      int count = this.items.size();

      for(int i = 0; i < count; ++i) {
         if (id == ((RowData)this.items.get(i)).getId()) {
            this.items.remove(i);
            this.view.itemRemoved(this.active, id);
            return false;
         }
      }

      return true;
   }

   final void clear() {
      if (this.items.size() > 0) {
         this.items.clear();
         this.view.itemsCleared(this.active);
      }
   }

   final void invalidateAll() {
      int count = this.items.size();
      if (count >= 0) {
         for(int i = 0; i < count; ++i) {
            RowData row = (RowData)this.items.get(i);
            row.refresh();
         }

      }
   }

   final boolean contains(String name) {
      int count = this.items.size();

      for(int i = 0; i < count; ++i) {
         RowData row = (RowData)this.items.get(i);
         if (row.getName().equals(name)) {
            return true;
         }
      }

      return false;
   }

   private SessionCommands handler;

   final void setHandler(SessionCommands handler) {
      this.handler = handler;
   }

   final int setValue(StringBuffer buffer, String name, CellValue newValue, boolean force, VirtualMachine machine) {
      RowData match = null;
      int count = this.items.size();

      for(int i = 0; i < count; ++i) {
         RowData row = (RowData)this.items.get(i);
         if (row.getName().equals(name)) {
            match = row;
            break;
         }
      }

      if (match == null) {
         return 0;
      } else {
         ValueInfo info = match.getInfo();
         if (info == null) {
            return 0;
         } else {
            Value value = newValue.toValue(machine);
            LocalVariable variable = info.getLocalVariable();
            ObjectReference object = info.getObject();
            Field field = info.getField();
            ClassType type = info.getType();
            ArrayReference array = info.getArray();
            int arrayIndex = info.getIndex();
            byte result;
            try {
               if (variable != null) {
                  this.handler.setLocalValue(buffer, force, machine, name, newValue);
                  return 1;
               } else if (field != null) {
                  if (object != null) {
                     object.setValue(field, value);
                     return 2;
                  } else if (type != null) {
                     type.setValue(field, value);
                     return 2;
                  } else {
                     return 0;
                  }
               } else if (array != null) {
                  array.setValue(arrayIndex, value);
                  return 3;
               } else {
                  return 0;
               }
            } catch (IllegalArgumentException e) {
               result = 0;
            } catch (InvalidTypeException e) {
               result = 0;
            } catch (ClassNotLoadedException e) {
               result = 0;
            } catch (InvalidStackFrameException e) {
               System.out.println(strings[3] + e);
               result = 0;
            } catch (IndexOutOfBoundsException e) {
               result = 0;
            }

            return result;
         }
      }
   }

   // Decodes the string table.
   static {
      String[] table = new String[4];
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 120;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 83;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[0] = (new String(chars)).intern();
      chars = "".toCharArray();
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 120;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 83;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[1] = (new String(chars)).intern();
      chars = "".toCharArray();
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 120;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 83;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[2] = (new String(chars)).intern();
      chars = "".toCharArray();
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 120;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 79;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 83;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[3] = (new String(chars)).intern();
      strings = table;
   }
}
