/*
 * Holds fixed AWT colors as shared static constants, some taken directly from java.awt.Color and
 * the rest built from RGB values.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Color;

/**
 * The shared color palette.
 */
final class ColorPalette {
	
	static final Color black = Color.black;
	
	static final Color blue = Color.blue;
	
	/**
	 * A darker green than Color.green, whose green channel is 255.
	 */
	static final Color green = new Color(0, 140, 0);
	
	static final Color lavender = new Color(190, 190, 255);
	
	static final Color lightGray = new Color(220, 220, 220);
	
	static final Color salmon = new Color(255, 130, 130);
	
	static final Color magenta = Color.magenta;
	
	static final Color orange = new Color(255, 127, 0);
	
	static final Color purple = new Color(160, 32, 240);
	
	static final Color red = Color.red;
	
	static final Color white = Color.white;
}
