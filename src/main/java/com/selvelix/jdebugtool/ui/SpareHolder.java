/*
 * Empty package-private class with no fields, methods or declared constructors.
 */
package com.selvelix.jdebugtool.ui;

class SpareHolder {
}
