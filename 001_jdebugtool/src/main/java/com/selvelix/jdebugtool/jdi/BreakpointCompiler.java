package com.selvelix.jdebugtool.jdi;

import com.selvelix.jdebugtool.ui.Context;

import java.util.List;

public final class BreakpointCompiler {

   private Context context;

   private DebugSession2 collector;

   // used for recycling temporary datastructures
   private StringBuffer buffer = new StringBuffer();

   private RowFormatter settings;

   public BreakpointCompiler(RowFormatter settings) {

      super();
      this.settings = settings;

   }

   public void reset() {
      collector = null;
      context = null;
      buffer = null;
      settings = null;
   }

   public final DebugSession2 getOutput() {
      return collector;
   }

   public final String compile(String text, Context context) {

      this.context = context;
      collector = new DebugSession2(settings);

      ScriptParser parser = new ScriptParser();

      String error = parser.parse(text);
      if (error != null) {
         return error;
      }

      ParseResult parseOutput = parser.getParser();

      collectLabels(parseOutput.getImports());

      // emit name
      emitName(parseOutput.getNameToken());

      // visit each breakpoint
      visitBreakpoint(null, parseOutput.getRootBreakpoint(), 0);

      collector.refreshProviders();

      parser.reset();

      return null;

   }

   private final void visitBreakpoint(BreakpointNode parent, NodeSpec breakpoint, int indentation) {

      Token tClass = breakpoint.getClassToken();
      Token tAltTitle = breakpoint.getAltTitleToken();
      Token tEntry = breakpoint.getEntryToken();

      BreakpointNode item = new BreakpointNode(
         settings,
         tClass.text,
         indentation,
         tClass.line,
         tAltTitle.line,
         tEntry.line,
         parent != null,
         false,
         false);

      visitSignatures(item, breakpoint.getSignatures(), indentation);

      if (parent != null) {
         parent.addChild(item);
      }
      else {
         collector.addProvider(item);
      }

      visitBreakpoints(item, breakpoint.getChildren(), indentation + 1);

   }

   private final void visitBreakpoints(BreakpointNode parent, List breakpoints, int indentation) {

      int size = breakpoints.size();

      for (int i = 0; i < size; i++) {
         visitBreakpoint(parent, (NodeSpec) breakpoints.get(i), indentation);
      }

   }

   // write parsed imports to cache (line-wise)
   private final void collectLabels(List labels) {

      collector.addChild(new LeafItem(strings[1], 0));

      tokenLoop:
      for (int i = 0, size = labels.size(); i < size; i++) {

         Token startToken = (Token) labels.get(i);
         if (startToken == null) continue;

         if (startToken.type != 37) {
            continue;
         }

         buffer.setLength(0);

         Token currentToken = startToken;

         while ((currentToken = currentToken.next) != null) {

            if (currentToken.type == 85) {
               collector.addChild(new LeafItem(buffer.toString(), startToken.line));
               break;
            }

            if (   ((currentToken.type != 76) &&
                    (currentToken.type != 87))) {
               continue tokenLoop;
            }

            buffer.append(currentToken.text);

         }

      }

   }

   private final void visitMethod(ItemGroup list, NodeSpec method, int indentation) {

      boolean included = method.isIncluded();

      Token tClass = method.getClassToken();
      Token tAltTitle = method.getAltTitleToken();
      Token tEntry = method.getEntryToken();

      BreakpointNode item = new BreakpointNode(
         settings,
         tClass.text,
         indentation,
         tClass.line,
         tAltTitle.line,
         tEntry.line,
         true,
         included,
         !included);

      visitSignatures(item, method.getSignatures(), indentation);

      if (included) {
         list.addIncluded(item);
      }
      else {
         list.addExcluded(item);
      }

      visitBreakpoints(item, method.getChildren(), indentation + 1);

   }

   private final void visitMethods(ItemGroup list, List methods, int indentation) {

      int size = methods.size();

      for (int i = 0; i < size; i++) {
         visitMethod(list, (NodeSpec) methods.get(i), indentation);
      }

   }

   private final void visitSignature(BreakpointNode parent, CallSpec signature, int indentation) {

      if (parent == null) return;

      Token tMethodName = signature.getMethodNameToken();
      Token tClass = signature.getClassToken();
      Token tForwardClass = signature.getForwardClassToken();

      buffer.setLength(0);
      buffer.append(tMethodName.text);
      buffer.append(strings[0]);

      String title = buffer.toString();

      ItemGroup list = new ItemGroup(
         buffer,
         context.getOwner(),
         title,
         context.getSource(),
         tMethodName.line,
         tClass.line,
         tForwardClass.line);

      buffer.setLength(0);
      buffer.append(tMethodName.text);
      buffer.append('(');

      Token next;

      next = (
         (tMethodName.next != null) &&
         (tMethodName.next.type == 79)) ?
            tMethodName.next.next :
            null;

      boolean type = false;

      tokenLoop:
      while (next != null) {

         switch (next.type) {

            case 80:
               break tokenLoop;
            case 86:
               buffer.append(',');
               type = false;
               break;
            case 83:
               buffer.append('[');
               break;
            case 84:
               buffer.append(']');
               break;
            // primitive type keywords
            case 14:
            case 16:
            case 19:
            case 25:
            case 32:
            case 39:
            case 41:
            case 50:
               if (!type) {
                  buffer.append(next.text);
                  type = true;
               }
               break;
            case 76:
               if (!type) {
                  buffer.append(next.text);
                  type = true;
               }
               break;
            case 87:
               type = false;
               buffer.append('.');
               break;
            default:
               break;

         }

         next = next.next;

      }

      buffer.append(')');

      list.setSignature(buffer.toString());
      parent.addGroup(list);

      visitMethods(list, signature.getMethods(), indentation + 1);


   }

   private final void visitSignatures(BreakpointNode parent, List methods, int indentation) {
      int size = methods.size();
      for (int i = 0; i < size; i++) {
         visitSignature(parent, (CallSpec) methods.get(i), indentation);
      }
   }

   private final void emitName(Token name) {

      if (name == null) {
         return;
      }

      buffer.setLength(0);
      Token currentToken = name;

      loop:
      while ((currentToken = currentToken.next) != null) {

         if (currentToken.type == 85) {
            break loop;
         }

         if (   ((currentToken.type != 76) &&
                 (currentToken.type != 87))) {
            break loop;
         }

         buffer.append(currentToken.text);

      }

      collector.setRoot(new LeafItem(buffer.toString(), name.line));

   }

   private final static String[] strings;
   static {
      String[] array = new String[2];
      
      {
      char[] c;
      c = "".toCharArray();
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 15;break;
         case 1:c[i] ^= 100;break;
         case 2:c[i] ^= 123;break;
         case 3:c[i] ^= 29;break;
         default :c[i] ^= 78;break;
      }
   }String string = new String(c);
   array[0] = string.intern();
}

{
      char[] c;
      c = "".toCharArray();
      for (int i = 0, length = c.length; i < length; i++) {
         switch (i % 5) {
         case 0:c[i] ^= 15;break;
         case 1:c[i] ^= 100;break;
         case 2:c[i] ^= 123;break;
         case 3:c[i] ^= 29;break;
         default :c[i] ^= 78;break;
      }
   }String string = new String(c);
   array[1] = string.intern();
}

strings = array;
}
 
}
