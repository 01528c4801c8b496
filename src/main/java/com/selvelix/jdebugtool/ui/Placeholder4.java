/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.selvelix.jdebugtool.ui;

class Placeholder4
{
	Placeholder4()
	{
	}
}
