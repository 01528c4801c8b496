package com.selvelix.jdebugtool.ui;

class LocalsPanelListenerAccess
{
	LocalsPanelListenerAccess()
	{
	}
}
