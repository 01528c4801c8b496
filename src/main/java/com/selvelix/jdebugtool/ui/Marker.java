/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.selvelix.jdebugtool.ui;

class Marker {
}
