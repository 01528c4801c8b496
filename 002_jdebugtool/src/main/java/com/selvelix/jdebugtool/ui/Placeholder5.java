package com.selvelix.jdebugtool.ui;

class Placeholder5
{
	Placeholder5()
	{
	}
}
