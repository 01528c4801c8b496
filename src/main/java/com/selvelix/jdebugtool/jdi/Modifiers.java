/*
 * Holds int constants for the single bits 0x1 through 0x200 plus 0x1000. Instance tests report
 * whether one of those bits is set in a modifier word, and a static helper clears any chosen set
 * of bits.
 */
package com.selvelix.jdebugtool.jdi;

/**
 * Class to contain int constant values for modifier bit flags, with
 * methods to test single bits and to clear bits.
 */
public final class Modifiers
{
  public static final int BIT_1 = 0x1;
  public static final int BIT_2 = 0x2;
  public static final int BIT_4 = 0x4;
  public static final int BIT_8 = 0x8;
  public static final int BIT_16 = 0x10;
  public static final int BIT_32 = 0x20;
  public static final int BIT_64 = 0x40;
  public static final int BIT_128 = 0x80;
  public static final int BIT_256 = 0x100;
  public static final int BIT_512 = 0x200;
  public static final int BIT_4096 = 0x1000;

  /**
   * Each test masks with one constant, so other bits in the argument never change the result; for
   * example, hasBit1(0x3) is true.
   */
  public boolean hasBit1(int modifiers)
  {
    return (modifiers & BIT_1) !=0;
  }

  public boolean hasBit2(int modifiers)
  {
    return (modifiers & BIT_2) !=0;
  }


  public boolean hasBit4(int modifiers)
  {
    return (modifiers & BIT_4) !=0;
  }


  public boolean hasBit16(int modifiers)
  {
    return (modifiers & BIT_16) !=0;
  }


  public boolean hasBit8(int modifiers)
  {
    return (modifiers & BIT_8) !=0;
  }


  public boolean hasBit32(int modifiers)
  {
    return (modifiers & BIT_32) !=0;
  }


  public boolean hasBit128(int modifiers)
  {
    return (modifiers & BIT_128) !=0;
  }


  public boolean hasBit4096(int modifiers)
  {
    return (modifiers & BIT_4096) !=0;
  }


  public boolean hasBit64(int modifiers)
  {
    return (modifiers & BIT_64) !=0;
  }


  public boolean hasBit256(int modifiers)
  {
    return (modifiers & BIT_256) !=0;
  }


  public boolean hasBit512(int modifiers)
  {
    return (modifiers & BIT_512) !=0;
  }


  /**
   * Keeps every bit of orig that is not set in flagsToClear; for example, clearBits(0x13, 0x11)
   * yields 0x2.
   */
  static int clearBits(int orig, int flagsToClear)
  {
    return (orig & (~flagsToClear));
  }

}
