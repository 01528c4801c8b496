/*
 * Callback contract for receiving an event node, parallel item arrays, or a list change.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.List;

public interface DebugListener {
   void onEvent(OpenValueNode event);

   void onItemsUpdated(boolean active, int count, String[] names, String[] types, String[] values);

   void onListChanged(List items, int index, long id);
}
