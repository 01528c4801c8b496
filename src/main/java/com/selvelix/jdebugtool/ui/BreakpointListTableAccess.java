package com.selvelix.jdebugtool.ui;

// Constructor tag of the breakpoint list's listeners (SortColumnMouseListener, ForwardActionListener).
final class BreakpointListTableAccess {}
