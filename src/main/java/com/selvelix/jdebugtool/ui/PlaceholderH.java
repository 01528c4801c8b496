/*
 * Empty package-private class with no fields, constructors or methods declared.
 */
package com.selvelix.jdebugtool.ui;

class PlaceholderH {}
