/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderMarker {
}
