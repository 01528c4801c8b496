package com.selvelix.jdebugtool.ui;

class SourcePathSelectionAccess
{
	SourcePathSelectionAccess()
	{
	}
}
