/*
 * Declares an empty package-private class with no members.
 */
package com.selvelix.jdebugtool.ui;

class EmptyMarker
  {
  } // EmptyMarker
