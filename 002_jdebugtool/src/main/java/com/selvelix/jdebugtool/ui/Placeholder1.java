package com.selvelix.jdebugtool.ui;

class Placeholder1
{
	Placeholder1()
	{
	}
}
