/*
 * Keeps a key-to-string map plus a list of registered maps. store and lookup touch only the cache,
 * while reset empties the cache and every registered map in one call.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StringCache {

	final static String decodedString;



  private final Map cache = new HashMap();

  private final List snapshots = new ArrayList();



  /**
   * The map is kept by reference, so reset clears the caller's own map; a map registered twice is
   * simply cleared twice.
   */
  final void registerSnapshot(Map cachedRows) {

    snapshots.add(cachedRows);

  }



  final void reset() {

    cache.clear();

    clearSnapshots();

  }



  final String lookup(final String key) {

    // Returns null for a key that was never stored or has been removed by reset.
    return (String) cache.get(key);

  }



  final void store(final String key, final String value) {

    cache.put(key, value);

  }



  private final void clearSnapshots() {

    // The loop clears each map but keeps it registered, so later resets clear it again.
    final int max = snapshots.size();

    for (int i = 0; i < max; i++) {



      ((Map) snapshots.get(i)).clear();



    }

  }


	// decodes the string constant with a rotating XOR key
	static {
		// Runs once at class load; the key repeats every five characters, chosen by i % 5.
		char[] decodedChar = "".toCharArray();
		int decodedCharLength = decodedChar.length;
		for (int i = 0; i < decodedCharLength; i++) {
			char c;
			switch (i % 5) {
			case 0:
				c = 114;
				break;
			case 1:
				c = 25;
				break;
			case 2:
				c = 90;
				break;
			case 3:
				c = 58;
				break;
			default:
				c = 52;
				break;
			}

			decodedChar[i] ^= c;
		}
		decodedString = new String(decodedChar).intern();
	}
}
