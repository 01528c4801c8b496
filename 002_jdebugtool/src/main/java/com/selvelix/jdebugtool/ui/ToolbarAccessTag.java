package com.selvelix.jdebugtool.ui;

// Constructor tag of ComboOwner2's button listener.
final class ToolbarAccessTag {}
