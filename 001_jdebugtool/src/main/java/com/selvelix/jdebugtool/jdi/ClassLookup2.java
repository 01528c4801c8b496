package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.VMDisconnectedException;

final class ClassLookup2 {
   private boolean ready;
   private ClassLookup typeFinder;
   private static String[] strings;

   ClassLookup2(ClassLookup typeFinder) {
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
      char[] chars = "".toCharArray();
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
      chars = "".toCharArray();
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
      chars = "".toCharArray();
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
      chars = "".toCharArray();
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
      chars = "".toCharArray();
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
