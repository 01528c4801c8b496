package com.selvelix.jdebugtool.ui;

// Constructor tag of the location list's selection listener.
final class SelectionAccessTag {}
