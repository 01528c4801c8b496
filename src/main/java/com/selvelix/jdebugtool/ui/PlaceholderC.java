/*
 * Empty package-private class that declares no fields or methods.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderC {
}
