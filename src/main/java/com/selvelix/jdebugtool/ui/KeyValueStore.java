/*
 * Holds string values in a raw HashMap keyed by string. putEntry replaces any earlier value for
 * the same key. getEntry casts the stored value back to String and returns null for an absent key.
 * clearEntries removes every entry.
 */
package com.selvelix.jdebugtool.ui;

import java.util.HashMap;
import java.util.Map;

final class KeyValueStore {
  final void clearEntries() {
    entries.clear();
  }
  
  final String getEntry(String key) {
    return (String) entries.get(key);
  }
  
  static final String defaultText = decode("");

  // 按固定密钥循环异或还原隐藏的字符串
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 39;
          break;
        case 1:
          key = 125;
          break;
        case 2:
          key = 66;
          break;
        case 3:
          key = 124;
          break;
        default:
          key = 57;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
  
  final void putEntry(String key, String value) {
    entries.put(key, value);
  }
  
  /**
   * The map is a raw type, so only the cast in getEntry restores the String type.
   */
  private final Map entries = new HashMap();
}
