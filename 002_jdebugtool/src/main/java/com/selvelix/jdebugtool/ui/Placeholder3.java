package com.selvelix.jdebugtool.ui;

class Placeholder3
{
	Placeholder3()
	{
	}
}
