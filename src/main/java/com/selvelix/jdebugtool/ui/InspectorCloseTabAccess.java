package com.selvelix.jdebugtool.ui;

class InspectorCloseTabAccess
{
	InspectorCloseTabAccess()
	{
	}
}
