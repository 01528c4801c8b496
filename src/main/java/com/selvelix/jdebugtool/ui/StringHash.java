/*
 * Computes an int hash from a StringBuilder's characters, weighting each by JavaKeywordSet.power
 * of its owner. That hash alone drives both hashCode and equals. The hash is 0 until computeHashOf
 * recomputes it.
 */
package com.selvelix.jdebugtool.ui;

final class StringHash {
    private int hash;
    final JavaKeywordSet owner;

    StringHash(JavaKeywordSet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        // Two objects count as equal whenever other's hashCode matches the stored hash, whatever
        // other's type. other must be non-null.
        return this.hash == other.hashCode();
    }

    private void computeHash(StringBuilder builder) {
        // Reset first, so a second call replaces the previous hash rather than adding to it.
        this.hash = 0;

        for(int i = 0; i < builder.length(); ++i) {
            char c = builder.charAt(i);
            // The first char gets exponent length-1 and the last gets 0; for "abc" the exponents
            // are 2, 1 and 0. The int sum wraps silently on overflow.
            int exponent = builder.length() - i - 1;
            this.hash += c * JavaKeywordSet.power(this.owner, exponent);
        }

    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    static void computeHashOf(StringHash target, StringBuilder builder) {
        target.computeHash(builder);
    }
}
