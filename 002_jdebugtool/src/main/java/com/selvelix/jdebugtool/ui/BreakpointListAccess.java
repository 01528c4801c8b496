package com.selvelix.jdebugtool.ui;

// Constructor tag of the breakpoint list's listeners (BreakpointListMenuListener/10, BreakpointListSelectionListener).
final class BreakpointListAccess {}
