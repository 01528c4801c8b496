package com.selvelix.jdebugtool.ui;

// Constructor tag of ExceptionBreakpointDialog's button listener.
final class ExceptionBreakpointsDialogAccess {}
