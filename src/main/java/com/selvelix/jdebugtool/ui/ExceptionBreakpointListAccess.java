package com.selvelix.jdebugtool.ui;

class ExceptionBreakpointListAccess
{
	ExceptionBreakpointListAccess()
	{
	}
}
