package com.selvelix.jdebugtool.ui;

import java.util.HashSet;
import java.util.Set;

// The Java keywords that the source view colours, kept by a polynomial hash of their characters (KeywordHashKey), so that
// a word being scanned (a StringBuilder, through StringHash) is looked up without making a String of it.
final class JavaKeywordSet {
    private static final String[] KEYWORDS = {"abstract", "assert", "boolean", "break", "byte", "case", "catch",
            "char", "class", "const", "continue", "default", "do", "double", "else", "enum", "extends", "false",
            "final", "finally", "float", "for", "goto", "if", "implements", "import", "instanceof", "int",
            "interface", "long", "native", "new", "null", "package", "private", "protected", "public", "return",
            "short", "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws", "transient",
            "true", "try", "void", "volatile", "while"};
    private static final int BASE = 31;

    private final Set keys = new HashSet();
    private final StringHash probe = new StringHash(this);

    JavaKeywordSet() {
        for (int i = 0; i < KEYWORDS.length; i++) {
            keys.add(new KeywordHashKey(this, KEYWORDS[i]));
        }
    }

    final boolean isKeyword(StringBuilder word) {
        StringHash.computeHashOf(probe, word);
        return keys.contains(probe);
    }

    // BASE to the power of exponent
    static int power(JavaKeywordSet base, int exponent) {
        int result = 1;
        for (int i = 0; i < exponent; i++) {
            result *= BASE;
        }
        return result;
    }
}
