package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

public final class ParsedSourceOutline {
   private int index;
   private static int nextId;
   private List children;
   private List providers;
   private DebugSession context;
   private NamedIndex root;
   private static String[] strings;

   ParsedSourceOutline(DebugSession context) {
      this.children = new ArrayList();
      this.providers = new ArrayList();
      this.context = context;
      this.index = nextId++;
   }

   final void addChild(NamedIndex child) {
      this.children.add(child);
   }

   final void addProvider(ChildNode provider) {
      this.providers.add(provider);
   }

   public final void printTree() {
      System.out.println();
      if (this.root != null) {
         System.out.println(strings[1] + this.root.getName());
      }

      int count = this.children.size();

      for(int i = 0; i < count; ++i) {
         NamedIndex child = (NamedIndex)this.children.get(i);
         String label = child.getName();
         System.out.println(strings[0] + label);
      }

      count = this.providers.size();

      for(int i = 0; i < count; ++i) {
         ChildNode provider = (ChildNode)this.providers.get(i);
         provider.print();
      }

   }

   public final SignatureNode dispatch(String name, String[] args) {
      String baseName = name;
      int separator;
      if ((separator = name.indexOf(36)) > 0) {
         baseName = name.substring(0, separator);
      }

      int count = this.providers.size();

      for(int i = 0; i < count; ++i) {
         ChildNode provider = (ChildNode)this.providers.get(i);
         if (provider.getName().equals(baseName)) {
            String suffix = null;
            if (separator > 0 && separator + 1 < name.length()) {
               suffix = name.substring(separator + 1);
            }

            return provider.dispatch(suffix, args);
         }
      }

      return null;
   }

   final void refreshProviders() {
      String rootLabel = this.root == null ? null : this.root.getName();
      int count = this.providers.size();
      String status;
      if ((status = this.context.getState()).equals(strings[3]) || status.equals(strings[2])) {
         count = 0;
      }

      for(int i = 0; i < count; ++i) {
         ChildNode provider = (ChildNode)this.providers.get(i);
         provider.refresh(provider);
         provider.setPackageName(rootLabel);
      }

      count = this.providers.size();

      for(int i = 0; i < count; ++i) {
         ((ChildNode)this.providers.get(i)).update(rootLabel, 1);
      }

   }

   public final int getId() {
      return this.index;
   }

   public final String lookupValue(int key, boolean flag) {
      int count = this.providers.size();

      for(int i = 0; i < count; ++i) {
         String result = ((ChildNode)this.providers.get(i)).describe(key, flag);
         if (result != null) {
            return result;
         }
      }

      return null;
   }

   public final List getChildren() {
      return this.children;
   }

   public final List getProviders() {
      return this.providers;
   }

   public final NamedIndex getRoot() {
      return this.root;
   }

   public final boolean hasProvider(String className) {
      int count = this.providers.size();

      for(int i = 0; i < count; ++i) {
         if (((ChildNode)this.providers.get(i)).getName().equals(className)) {
            return true;
         }
      }

      return false;
   }

   final void setRoot(NamedIndex root) {
      this.root = root;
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
            key = 38;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 17;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 122;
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
            key = 38;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 17;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 122;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[1] = (new String(chars)).intern();
      chars = "\u0068\u0017\u0045\u002c\u0039\u0069\u0016\u005f\u0036\u0039\u0072\u001d\u0055".toCharArray(); // "NOT_CONNECTED"
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 17;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 122;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[2] = (new String(chars)).intern();
      chars = "\u0065\u0017\u005f\u003d\u003f\u0065\u000c\u0058\u003d\u003d".toCharArray(); // "CONNECTING"
      length = chars.length;
      pos = 0;

      while(length > pos) {
         int current = pos++;
         char ch = chars[current];
         short key;
         switch(current % 5) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 17;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 122;
         }

         chars[current] = (char)(ch ^ key);
      }

      table[3] = (new String(chars)).intern();
      strings = table;
   }
}
