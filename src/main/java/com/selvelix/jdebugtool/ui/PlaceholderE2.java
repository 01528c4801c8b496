/*
 * Holds no state and defines no behaviour beyond an empty constructor.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderE2 {
    PlaceholderE2() {
    }
}
