package com.selvelix.jdebugtool.ui;

// Constructor tag of ThreadBreaksDialog's button listener.
final class FilterAccessTag {}
