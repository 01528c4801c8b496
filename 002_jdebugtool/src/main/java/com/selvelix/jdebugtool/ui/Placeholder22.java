package com.selvelix.jdebugtool.ui;

class Placeholder22
{
	Placeholder22()
	{
	}
}
