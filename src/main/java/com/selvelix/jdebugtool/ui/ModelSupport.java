/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selvelix.jdebugtool.ui;

class ModelSupport
  {
  }
