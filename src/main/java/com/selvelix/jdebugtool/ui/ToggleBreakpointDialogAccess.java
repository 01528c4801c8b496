package com.selvelix.jdebugtool.ui;

class ToggleBreakpointDialogAccess
{
}
