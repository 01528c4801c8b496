package com.selvelix.jdebugtool.ui;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class PlaceholderA3 {
}
