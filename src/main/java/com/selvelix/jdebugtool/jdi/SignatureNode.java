/*
 * Models one symbol in a tree: it keeps a source line and range, a signature and two lists of
 * ChildNode entries, sub entries for nested symbols and line entries for line mappings. Lookups
 * such as findChild, findValue, hasSubMatch and numberEntries walk these lists and delegate into
 * each ChildNode, which can hand back further SignatureNodes. setSignature should run before
 * matches or print, since it fills the signature and the parameter types those methods read. A
 * shared table of strings, decoded once when the class loads, supplies the fixed text used in
 * printing and in name comparisons.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Represents a symbol and its related children nodes. Child nodes could be
 * subsymbols, line mappings, or both.
 *
 * @see ChildNode
 */
public final class SignatureNode {
   //~ Instance fields --------------------------------------------------------

   private int endLine;
   private int lineNumber;
   /**
    * Inclusive range tested by containsLine, so a range of 10 to 20 accepts both 10 and 20.
    */
   private int startLine;
   private String name;
   private String displayName;
   private String className;
   private String signature;
   /**
    * Stays null until setSignature sees at least one character between the parentheses; matches
    * treats null as a symbol with no parameters.
    */
   private String[] parameterTypes;
   private SourceLocation matcher;

   /**
    * Raw lists whose elements are cast to ChildNode on every read, so only ChildNode objects may
    * be added; sub entries hold nested symbols and line entries hold line mappings.
    */
   private final List subEntries = new ArrayList();
   private final List lineEntries = new ArrayList();

   /**
    * Filled once by the static block below and read by index in print, indent, matches and
    * findChild.
    */
   private static String[] encodedStrings;

   static {
      // Each entry is decoded and interned once at class load, so the table is ready before any
      // instance exists.
      String[] decoded = new String[6];
      decoded[0] = decode("\u0073\u0044").intern(); // "()"
      decoded[1] = decode("").intern();
      decoded[2] = decode("").intern();
      decoded[3] = decode("").intern();
      decoded[4] = decode("").intern();
      decoded[5] = decode("").intern();
      encodedStrings = decoded;
   }

   //~ Constructors -----------------------------------------------------------

   SignatureNode(StringBuffer buff, String className, String name, String fileName, int lineNumber,
                 int startLine, int endLine) {
      this.name = name;
      this.displayName = name;
      this.className = name;
      this.lineNumber = lineNumber;
      this.startLine = startLine;
      this.endLine = endLine;
       // The location is built from the className parameter together with fileName and lineNumber.
       this.matcher = new SourceLocation(className, fileName, lineNumber);
   }

   //~ Methods ----------------------------------------------------------------

   /**
    * XOR-decodes a string with a repeating five-value key.
    */
   private static String decode(String encoded) {
      // toCharArray works on a copy, so the caller's string is left unchanged.
      char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         int key;

         // The key repeats every five characters and positions 0 and 4 share one value, so a char
         // at index 7 uses the case 2 key; because XOR undoes itself, running decode on its own
         // output gives back the input.
         switch (i % 5) {
            case 0:
               key = 91;
               break;
            case 1:
               key = 109;
               break;
            case 2:
               key = 93;
               break;
            case 3:
               key = 48;
               break;
            default:
               key = 91;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars);
   }

   /**
    * Adds a <code>ChildNode</code> to this SignatureNode's sub entries.
    */
   final void addSubEntry(ChildNode entry) {
      subEntries.add(entry);

   }

   /**
    * Adds a <code>ChildNode</code> to this SignatureNode's line entries.
    */
   final void addLineEntry(ChildNode entry) {
      lineEntries.add(entry);
   }

   /**
    * Prints this SignatureNode to the screen.
    *
    * @param indentLevel Number of indent units to print before the node.
    */
   final void print(int indentLevel) {
      indent(indentLevel);
      System.out.println((signature + encodedStrings[3] + 
            lineNumber + ',' + startLine + '-' + endLine + ']'));

      int size = lineEntries.size();

      // Line entries are listed before sub entries, each block headed by its count one indent
      // deeper; only the sub-entry block is followed by a blank line.
      if (size > 0) {
         indent(indentLevel + 1);
         System.out.println((size + encodedStrings[2]));

         for (int i = 0; i < size; ++i)
            ((ChildNode)lineEntries.get(i)).print();
      }

      size = subEntries.size();

      if (size > 0) {
         indent(indentLevel + 1);
         System.out.println((size + encodedStrings[1]));

         for (int i = 0; i < size; ++i)
            ((ChildNode)subEntries.get(i)).print();

         System.out.println();
      }
   }

   final SignatureNode findChild(String pseudoName, String qualifiedName, String[] sig) {
      String keyTerm;
      // Splits at the first '$': "Outer$Inner$1" becomes qualifiedName "Outer" and keyTerm
      // "Inner$1", while a '$' at index 0 or at the end leaves the name whole and keyTerm null.
      int indexOfFirstDollar = qualifiedName.indexOf('$');

      if ((indexOfFirstDollar > 0) && ((indexOfFirstDollar + 1) < qualifiedName.length())) {
         keyTerm = qualifiedName.substring(indexOfFirstDollar + 1);
         qualifiedName = qualifiedName.substring(0, indexOfFirstDollar);
      }
      else {
         keyTerm = null;
      }

      int size = subEntries.size();

      for (int i = 0; i < size; ++i) {
         ChildNode entry = (ChildNode) subEntries.get(i);
         String subentry = entry.getName();
         
         // Sub entry names are compared by their part after the last '$', so "A$B$Outer" matches
         // "Outer"; several sub entries may match and the first non-null result wins.
         int indexOfLastDollar = subentry.lastIndexOf('$');
         String unqualifiedSubentry = subentry;

         if ((indexOfLastDollar > 0) && ((indexOfLastDollar + 1) < subentry.length())) {
            unqualifiedSubentry = subentry.substring(indexOfLastDollar + 1);
         }

         if (unqualifiedSubentry.equals(qualifiedName)) {
            SignatureNode foundEntry = entry.findChild(keyTerm, sig);
            if (foundEntry != null) {
               return foundEntry;
            }
         }
      }

      size = lineEntries.size();

      // pseudoName is read only when line entries exist and keyTerm is set, so it must be non-null
      // in that case.
      if ((size > 0) && (keyTerm != null) && pseudoName.equals(encodedStrings[5])) {
         try {
            // a numeric name is joined with the next part of the key
            Integer.parseInt(qualifiedName);
            // Example: qualifiedName "1" with keyTerm "Inner$x" becomes "1$Inner" with keyTerm
            // "x", and with keyTerm "Inner" it becomes "1$Inner" with keyTerm null; a non-numeric
            // name skips this through the caught exception.
            int lastIndex =  keyTerm.indexOf('$');
            String newKeyTerm = null;
            String newQualifiedName = keyTerm;

            if ((lastIndex > 0) && ((lastIndex + 1) < keyTerm.length())) {
               newKeyTerm = keyTerm.substring(lastIndex + 1);
               newQualifiedName = keyTerm.substring(0, lastIndex);
            }

            qualifiedName = qualifiedName + '$' + newQualifiedName;
            keyTerm = newKeyTerm;
         }
         catch (NumberFormatException e) {
           //no-op, swallow exception
         }
      }

      for (int i = 0; i < size; ++i) {
         ChildNode entry = (ChildNode) lineEntries.get(i);

         // Unlike the sub-entry loop, the first line entry whose name ends with qualifiedName
         // settles the result, even when its own lookup returns null.
         if (entry.getName().endsWith(qualifiedName)) {
            return entry.findChild(keyTerm, sig);
         }
      }

      return null;
   }

   /**
    * Each line entry is numbered from 1 on its own, while sub entries get consecutive numbers from
    * startNumber; with startNumber 5 and three sub entries they get 5, 6 and 7 and 8 is returned,
    * and with none startNumber comes back unchanged.
    */
   final int numberEntries(String seed, int startNumber) {
      int symbolsCount = 0;
      
      int size = lineEntries.size();
      for (int i = 0; i < size; ++i) {
         ((ChildNode)lineEntries.get(i)).numberEntries(seed, 1);
      }
      
      symbolsCount =  startNumber;
      size = subEntries.size();
      for (int i = 0; i < size; ++i) {
         ((ChildNode)subEntries.get(i)).numberEntries(seed, symbolsCount++);
      }
      return symbolsCount;
   }

   /**
    * Returns the internal list itself, so additions by the caller change this node.
    */
   public final List getSubEntries() {
      return subEntries;
   }

   final String findValue(int line, boolean method) {
      int size = lineEntries.size();

      // Line entries are searched before sub entries, and the first non-null value from either
      // list is returned; null means no entry produced one.
      for (int i = 0; i < size; ++i) {
         String lineValue = ((ChildNode)lineEntries.get(i)).findValue(line, method);

         if (lineValue != null) {
            return lineValue;
         }
      }

      size = subEntries.size();

      for (int i = 0; i < size; ++i) {
         String subValue = ((ChildNode)subEntries.get(i)).findValue(line, method);
         if (subValue != null) {
            return subValue;
         }
      }

      return null;
   }

   public final List getLineEntries() {
      return lineEntries;
   }

   /**
    * @return Returns the lineNumber.
    */
   public final int getLineNumber() {
      return lineNumber;
   }

   /**
    * @return Returns the display name.
    */
   public final String getDisplayName() {
      return displayName;
   }

   /**
    * True as soon as one sub entry contains the line; false for an empty list.
    */
   final boolean hasSubMatch(int lineNumber) {
      int size = subEntries.size();

      for (int i = 0; i < size; ++i) {
         if (((ChildNode) subEntries.get(i)).containsLine(lineNumber)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Also returns true for an empty list, since no line entry can then contain the line.
    */
   final boolean lacksLineMatch(int lineNumber) {
      int size = lineEntries.size();

      for (int i = 0; i < size; ++i) {
         if (((ChildNode) lineEntries.get(i)).containsLine(lineNumber)) {
            return false;
         }
      }

      return true;
   }

   final boolean containsLine(int line) {
      return startLine <= line && line <= endLine;
   }

   final boolean matches(String[] args) {
      // The first argument joined with encodedStrings[0] must equal className and the remaining
      // arguments are parameter types, so args must hold at least one element.
      if ((args[0] + encodedStrings[0]).equals(className)) {
         // Without parsed parameter types only a one-element args matches; otherwise the parameter
         // count must equal args.length minus one.
         if ((parameterTypes == null) && (args.length == 1)) {
            return true;
         }
         else if (parameterTypes == null) {
            return false;
         }
         else if (parameterTypes.length != (args.length - 1)) {
            return false;
         }

         for (int i = 0; i < parameterTypes.length; ++i) {
            String param = parameterTypes[i];
            String arg = args[i + 1];

            if (arg.equals(param)) {
               continue;
            }

            // When the exact text differs, the parts after the last dot are compared, so
            // "java.lang.String" and "String" both reduce to "String" and match.
            int lastIndex = param.lastIndexOf('.');
            String argument = param;

            if ((lastIndex >= 0) && ((lastIndex + 1) < param.length())) {
               argument = param.substring(lastIndex + 1);
            }

            lastIndex = arg.lastIndexOf('.');

            String brieferArg = arg;

            if ((lastIndex >= 0) && ((lastIndex + 1) < arg.length())) {
               brieferArg = arg.substring(lastIndex + 1);
            }

            if (!brieferArg.equals(argument)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Traverses this node's sub and line entries; setting them as children
    * of the <code>ChildNode</code>.
    */
   final void attachTo(ChildNode attachingEntry) {
      // Line entries only get the new parent, while sub entries are also added as children of
      // attachingEntry before being re-parented.
      int size = lineEntries.size();

      for (int i = 0; i < size; ++i) {
         ChildNode entry = (ChildNode) lineEntries.get(i);
         entry.setParent(attachingEntry);
      }

      size = subEntries.size();

      for (int i = 0; i < size; ++i) {
         ChildNode entry = (ChildNode) subEntries.get(i);
         attachingEntry.addChild(entry);
         entry.setParent(attachingEntry);
      }
   }

   final void setSignature(String signature) {
      this.signature = signature;

      // For "run(int,java.lang.String)" the text between the parentheses splits on commas into
      // "int" and "java.lang.String"; adjacent parentheses return early and leave parameterTypes
      // as it was.
      int openIndex = signature.indexOf('(');
      int closeIndex = signature.indexOf(')');

      if (openIndex + 1 == closeIndex) {
         return;
      }

      String params = signature.substring(openIndex + 1, closeIndex);
      StringTokenizer tokenizer = new StringTokenizer(params, ",");
      int paramCount = tokenizer.countTokens();
      parameterTypes = new String[paramCount];

      for (int i = 0; i < paramCount; ++i) {
         String param = tokenizer.nextToken();
         parameterTypes[i] = param;
      }
   }

   /**
    * Returns a String representation of this SignatureNode.
    *
    * @return Returns the signature.
    */
   @Override
   public final String toString() {
      return signature;
   }

   private final void indent(int indentLevel) {
      // Prints encodedStrings[4] once per level without a line break; a level of zero or less
      // prints nothing.
      for (int i = 0; i < indentLevel; ++i) {
         System.out.print(encodedStrings[4]);
      }
   }
}
