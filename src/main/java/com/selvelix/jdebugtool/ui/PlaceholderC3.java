/*
 * Holds no state and has no behaviour besides its constructor.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderC3 {
    PlaceholderC3() {
    }
}
