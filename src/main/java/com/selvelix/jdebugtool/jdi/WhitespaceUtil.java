package com.selvelix.jdebugtool.jdi;

/**
 * Utility class that checks whether the rest of a line, starting at a
 * given position, holds only whitespace.
 */
public final class WhitespaceUtil {
    
   /**
    * Are the only things till the end of this line whitespaces?
    */
   public static final synchronized boolean isBlankFrom(String documentText, int cursorPosition) {
      boolean lineBlank = true;
      int size = documentText.length();
      
      for (int i = cursorPosition; i < size; ++i) {
         char ch = documentText.charAt(i);
         if (ch == '\n') {
            break;
         }
         
         if (!Character.isWhitespace(ch)) {
            lineBlank = false;
            break;
         }
      }
      
      return lineBlank;
   }
}
