/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.selvelix.jdebugtool.jdi;

class Placeholder2 {}
