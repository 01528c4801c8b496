/*
 * Contract with refresh and clear actions plus a boolean test against a target string.
 */
package com.selvelix.jdebugtool.ui;

interface LogController {
  
  void refresh();
  
  void clear();
  
  boolean matches(String target);
}
