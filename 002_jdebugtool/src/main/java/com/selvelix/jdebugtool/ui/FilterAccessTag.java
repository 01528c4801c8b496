package com.selvelix.jdebugtool.ui;

// Constructor tag of FilterPanel's button listener.
final class FilterAccessTag {}
