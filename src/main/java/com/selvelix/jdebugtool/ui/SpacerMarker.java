/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.selvelix.jdebugtool.ui;

class SpacerMarker
{
}
