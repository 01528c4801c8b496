package com.selvelix.jdebugtool.ui;

// Constructor tag of the breakpoint list's listeners (BreakpointListMenuListener, BreakpointRowMenuListener, BreakpointListSelectionListener).
final class BreakpointListAccess {}
