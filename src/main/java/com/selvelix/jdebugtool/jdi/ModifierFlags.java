/*
 * Tests single bits of an int modifier mask, with one constant and one instance test per power of
 * two named here, and clears chosen bits through a static helper.
 */
package com.selvelix.jdebugtool.jdi;

public final class ModifierFlags {

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;

    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;

    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_4096 = 4096;


    public boolean isFlag1(final int modifiers) {
        // Each isFlag test masks one bit, so other bits set in the input never affect the result.
        return (modifiers & FLAG_1) != 0;
    }


    public boolean isFlag2(final int modifiers) {
        return (modifiers & FLAG_2) != 0;
    }


    public boolean isFlag4(final int modifiers) {
        return (modifiers & FLAG_4) != 0;
    }


    public boolean isFlag16(final int modifiers) {
        return (modifiers & FLAG_16) != 0;
    }


    public boolean isFlag8(final int modifiers) {
        return (modifiers & FLAG_8) != 0;
    }


    public boolean isFlag32(final int modifiers) {
        return (modifiers & FLAG_32) != 0;
    }


    public boolean isFlag128(final int modifiers) {
        return (modifiers & FLAG_128) != 0;
    }


    public boolean isFlag4096(final int modifiers) {
        return (modifiers & FLAG_4096) != 0;
    }


    public boolean isFlag64(final int modifiers) {
        return (modifiers & FLAG_64) != 0;
    }


    public boolean isFlag256(final int modifiers) {
        return (modifiers & FLAG_256) != 0;
    }


    public boolean isFlag512(final int modifiers) {
        return (modifiers & FLAG_512) != 0;
    }


    /**
     * Clears every bit set in targeted. For example, clearBits(13, 4) turns 1101 into 1001, which
     * is 9; targeted may combine several flags.
     */
    static int clearBits(final int modifiers, final int targeted) {
        return modifiers & ~targeted;
    }

}
