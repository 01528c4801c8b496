package com.selvelix.jdebugtool.ui;

// Constructor tag of LineBreakpointDialog's button listener.
final class LineBreakpointDialogAccess {}
