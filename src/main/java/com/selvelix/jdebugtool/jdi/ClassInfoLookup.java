package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMDisconnectedException;

final class ClassInfoLookup {
   private boolean ready;
   private ClassLookup typeFinder;
   private static String[] strings;

   ClassInfoLookup(ClassLookup typeFinder) {
      this.typeFinder = typeFinder;
   }

   final ClassInfo findClass(StringBuffer buffer, String className, boolean force) {
      return this.buildClassInfo(buffer, className, force);
   }

   final void enable() {
      this.ready = true;
   }

   final void disable() {
      this.ready = false;
   }

   private final ClassInfo buildClassInfo(StringBuffer buffer, String className, boolean force) {
      if (!this.ready) {
         Messages.appendNotConnected(buffer);
         return null;
      } else {
         ReferenceType type = this.typeFinder.findClass(className, force);
         if (type == null) {
            buffer.append(strings[0] + className + strings[1]);
            return null;
         } else {
            try {
               ClassInfo info = new ClassInfo(buffer, className, type);
               buffer.setLength(0);
               return info;
            } catch (VMDisconnectedException e) {
            } catch (ObjectCollectedException e) {
               buffer.setLength(0);
               buffer.append(strings[2] + className + strings[4]);
               return null;
            } catch (ClassNotPreparedException e) {
               buffer.setLength(0);
               buffer.append(strings[2] + className + strings[3]);
               return null;
            }

            buffer.setLength(0);
            Messages.appendNotConnected(buffer);
            return null;
         }
      }
   }

   // Decodes the string table.
   static {
      String[] table = new String[5];
      char[] chars = "\u0038\u0071\u000e\u006e\u0048\u0017\u006d\u005d\u002d".toCharArray(); // "No class "
      int length = chars.length;
      int pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 30;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 36;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[0] = (new String(chars)).intern();
      chars = "\u0056\u0077\u005d\u002d\u0048\u0019\u007f\u004a\u0068\u0040".toCharArray(); // " is loaded"
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 30;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 36;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[1] = (new String(chars)).intern();
      chars = "\"\u0076\u004b\u002d\u0047\u001a\u007f\u005d\u007e\u0004".toCharArray(); // "The class "
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 30;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 36;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[2] = (new String(chars)).intern();
      chars = "\u0056\u0077\u005d\u002d\u004a\u0019\u006a\u000e\u007d\u0056\u0013\u006e\u004f\u007f\u0041\u0012\u003e\u0057\u0068\u0050".toCharArray(); // " is not prepared yet"
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 30;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 36;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[3] = (new String(chars)).intern();
      chars = "\u0056\u0076\u004f\u007e\u0004\u0014\u007b\u004b\u0063\u0004\u0003\u0070\u0042\u0062\u0045\u0012\u007b\u004a".toCharArray(); // " has been unloaded"
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 30;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 36;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[4] = (new String(chars)).intern();
      strings = table;
   }
}
