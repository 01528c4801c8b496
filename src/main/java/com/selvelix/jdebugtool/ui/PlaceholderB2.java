/*
 * Empty class: no fields, no methods, only a no-argument constructor.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderB2 {
    PlaceholderB2() {
    }
}
