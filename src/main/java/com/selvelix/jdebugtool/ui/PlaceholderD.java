/*
 * Empty class: no fields, no methods, only a no-argument constructor.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderD {
    PlaceholderD() {
    }
}
