/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.selvelix.jdebugtool.ui;

class Placeholder {
}
