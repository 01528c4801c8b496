package com.selvelix.jdebugtool.jdi;

import com.selvelix.jdebugtool.ui.SourceDocument;

import java.util.List;

public final class SourceOutlineCompiler {

   private SourceDocument context;

   private ParsedSourceOutline outline;

   // used for recycling temporary datastructures
   private StringBuffer buffer = new StringBuffer();

   private DebugSession session;

   public SourceOutlineCompiler(DebugSession session) {

      super();
      this.session = session;

   }

   public void reset() {
      outline = null;
      context = null;
      buffer = null;
      session = null;
   }

   public final ParsedSourceOutline getOutput() {
      return outline;
   }

   public final String compile(String text, SourceDocument context) {

      this.context = context;
      outline = new ParsedSourceOutline(session);

      ScriptParser parser = new ScriptParser();

      String error = parser.parse(text);
      if (error != null) {
         return error;
      }

      ParseResult parseOutput = parser.getParser();

      collectImports(parseOutput.getChildren());

      // emit name
      emitPackage(parseOutput.getNode());

      // visit each class
      visitClasses(null, parseOutput.getArgs(), 0);

      outline.refreshProviders();

      parser.reset();

      return null;

   }

   private final void visitClass(ChildNode parent, ItemEntry type, int indentation) {

      Token tName = type.getNameToken();
      Token tStart = type.getStartToken();
      Token tEnd = type.getEndToken();

      ChildNode item = new ChildNode(
         session,
         tName.text,
         indentation,
         tName.position,
         tStart.position,
         tEnd.position,
         parent != null,
         false,
         false);

      visitSignatures(item, type.getSlotGroups(), indentation);

      if (parent != null) {
         parent.addChild(item);
      }
      else {
         outline.addProvider(item);
      }

      visitClasses(item, type.getChildEntries(), indentation + 1);

   }

   private final void visitClasses(ChildNode parent, List types, int indentation) {

      int size = types.size();

      for (int i = 0; i < size; i++) {
         visitClass(parent, (ItemEntry) types.get(i), indentation);
      }

   }

   // write parsed imports to cache (line-wise)
   private final void collectImports(List labels) {

      outline.addChild(new NamedIndex(strings[1], 0));

      tokenLoop:
      for (int i = 0, size = labels.size(); i < size; i++) {

         Token startToken = (Token) labels.get(i);
         if (startToken == null) continue;

         if (startToken.kind != ExpressionParser.IMPORT) {
            continue;
         }

         buffer.setLength(0);

         Token currentToken = startToken;

         while ((currentToken = currentToken.next) != null) {

            if (currentToken.kind == ExpressionParser.SEMICOLON) {
               outline.addChild(new NamedIndex(buffer.toString(), startToken.position));
               break;
            }

            if (   ((currentToken.kind != ExpressionParser.IDENTIFIER) &&
                    (currentToken.kind != ExpressionParser.DOT))) {
               continue tokenLoop;
            }

            buffer.append(currentToken.text);

         }

      }

   }

   private final void visitMethod(SignatureNode list, ItemEntry method, int indentation) {

      boolean included = method.isMethod();

      Token tName = method.getNameToken();
      Token tStart = method.getStartToken();
      Token tEnd = method.getEndToken();

      ChildNode item = new ChildNode(
         session,
         tName.text,
         indentation,
         tName.position,
         tStart.position,
         tEnd.position,
         true,
         included,
         !included);

      visitSignatures(item, method.getSlotGroups(), indentation);

      if (included) {
         list.addSubEntry(item);
      }
      else {
         list.addLineEntry(item);
      }

      visitClasses(item, method.getChildEntries(), indentation + 1);

   }

   private final void visitMethods(SignatureNode list, List methods, int indentation) {

      int size = methods.size();

      for (int i = 0; i < size; i++) {
         visitMethod(list, (ItemEntry) methods.get(i), indentation);
      }

   }

   private final void visitSignature(ChildNode parent, SlotGroup signature, int indentation) {

      if (parent == null) return;

      Token tMethodName = signature.getThird();
      Token tClass = signature.getFirst();
      Token tForwardClass = signature.getSecond();

      buffer.setLength(0);
      buffer.append(tMethodName.text);
      buffer.append(strings[0]);

      String title = buffer.toString();

      SignatureNode list = new SignatureNode(
         buffer,
         context.getClassName(),
         title,
         context.getFileName(),
         tMethodName.position,
         tClass.position,
         tForwardClass.position);

      buffer.setLength(0);
      buffer.append(tMethodName.text);
      buffer.append('(');

      Token next;

      next = (
         (tMethodName.next != null) &&
         (tMethodName.next.kind == ExpressionParser.LPAREN)) ?
            tMethodName.next.next :
            null;

      boolean type = false;

      tokenLoop:
      while (next != null) {

         switch (next.kind) {

            case ExpressionParser.RPAREN:
               break tokenLoop;
            case ExpressionParser.COMMA:
               buffer.append(',');
               type = false;
               break;
            case ExpressionParser.LBRACKET:
               buffer.append('[');
               break;
            case ExpressionParser.RBRACKET:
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
            case ExpressionParser.IDENTIFIER:
               if (!type) {
                  buffer.append(next.text);
                  type = true;
               }
               break;
            case ExpressionParser.DOT:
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
      parent.addSignature(list);

      visitMethods(list, signature.getItems(), indentation + 1);


   }

   private final void visitSignatures(ChildNode parent, List methods, int indentation) {
      int size = methods.size();
      for (int i = 0; i < size; i++) {
         visitSignature(parent, (SlotGroup) methods.get(i), indentation);
      }
   }

   private final void emitPackage(Token name) {

      if (name == null) {
         return;
      }

      buffer.setLength(0);
      Token currentToken = name;

      loop:
      while ((currentToken = currentToken.next) != null) {

         if (currentToken.kind == ExpressionParser.SEMICOLON) {
            break loop;
         }

         if (   ((currentToken.kind != ExpressionParser.IDENTIFIER) &&
                 (currentToken.kind != ExpressionParser.DOT))) {
            break loop;
         }

         buffer.append(currentToken.text);

      }

      outline.setRoot(new NamedIndex(buffer.toString(), name.position));

   }

   private final static String[] strings;
   static {
      String[] array = new String[2];
      
      {
      char[] c;
      c = "\u0027\u004d".toCharArray(); // "()"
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
      c = "\u0065\u0005\r\u007c\u0060\u0063\u0005\u0015\u007a\u0060\u0025".toCharArray(); // "java.lang.*"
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
